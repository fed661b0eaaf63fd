/*
 * Shows favourite trains in a RecyclerView, one row per FavoriteTrain with its number and
 * formatted last-search date. setTrains replaces the whole list and rebinds every row. Each bound
 * row carries its FavoriteTrain in the view tag and shares one MultiClickListener with action 0.
 * That listener reads and writes selectedView on this adapter to track the highlighted row. Row
 * views are checked by ID when a row is created, and creation fails with the resource name of the
 * first child that is missing.
 */
package app.pa.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ViewBindingHolder
import app.components.AppUtils
import app.evmerio.FavoriteTrainListener
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FavoriteTrain

class FavoriteTrainAdapter(val listener: FavoriteTrainListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the highlighted row; only MultiClickListener action 0 writes it, this class never
     * does.
     */
    var selectedView: View? = null

    var sortOrder = SortOrder.DESC

    /**
     * Starts as DESC, the value sortOrder has at construction, and does not follow later changes
     * to sortOrder.
     */
    var pendingSortOrder = sortOrder

    /**
     * One listener instance serves every row, so its private selection state spans the whole list.
     */
    private val clickListener = MultiClickListener(0, this)
    var trains: List<FavoriteTrain> = emptyList()
        private set

    /**
     * notifyDataSetChanged rebinds all visible rows on each call, with no diff of old against new
     * items.
     */
    fun setTrains(value: List<FavoriteTrain>) {
        trains = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = trains.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recyclerview_fav_trains, parent, false)

        val guideline = ViewBindings.findChildViewById<Guideline>(itemLayout, R.id.guideline16)
        // missingId is moved ahead before each lookup so that it names the view whose lookup
        // returned null; e.g. if guideline3 and guideline6b exist but tvLastSearchDate does not,
        // the exception reports tvLastSearchDate.
        var missingId = R.id.guideline3
        if (ViewBindings.findChildViewById<Guideline>(itemLayout, R.id.guideline3) != null) {
            missingId = R.id.guideline6b
            if (ViewBindings.findChildViewById<Guideline>(itemLayout, R.id.guideline6b) != null) {
                missingId = R.id.tvLastSearchDate
                val lastSearchDate = ViewBindings.findChildViewById<TextView>(itemLayout, R.id.tvLastSearchDate)
                if (lastSearchDate != null) {
                    missingId = R.id.tvTrainFavouriteNumber
                    val trainNumber = ViewBindings.findChildViewById<TextView>(itemLayout, R.id.tvTrainFavouriteNumber)
                    if (trainNumber != null) {
                        val layout = itemLayout as ConstraintLayout
                        // lastSearchDate goes in as firstChild and trainNumber as secondChild, the
                        // order FavoriteTrainViewHolder reads them back in.
                        val binding = ViewBindingHolder(layout, lastSearchDate, trainNumber, 3)

                        return FavoriteTrainViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries the full resource name
        // of that ID.
        throw NullPointerException(
            "Missing required view with ID: " + itemLayout.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is FavoriteTrainViewHolder) {
            val trainInfo = trains[position]

            holder.trainNumberView.text = trainInfo.trainNumber.toString()
            holder.lastSearchDateView.text = AppUtils.formatDateGerman(trainInfo.lastSearchDate)

            (holder.binding.root as ConstraintLayout).apply {
                // The click listener casts this tag back and compares its trainNumber to decide
                // between selecting the row and submitting a search.
                tag = trainInfo
                setOnClickListener(clickListener)
            }
        }
    }
}
