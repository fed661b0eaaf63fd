/*
 * Shows warning rows for the map's list, each with a train number and a distance, through a
 * ListAdapter whose diffing is done by ItemDiffCallback. onCreateViewHolder inflates each row from
 * the map_warning layout and wraps it in a MapWarningViews binding. onBindViewHolder fills that
 * binding from the list item at the given position.
 */
package app.map3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.ContextCompat
import app.diff.ItemDiffCallback
import app.bindings.MapWarningViews
import androidx.viewbinding.ViewBindings as ViewLookup
import app.map4.TrainOrigin as HeaderViewHolder
import cz.melterel.etd.evmerio.R

class WarningAdapter(
    diffCallback: ItemDiffCallback
) : ListAdapter<HeaderViewHolder, WarningViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: WarningViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            val context = (root as ConstraintLayout).context
            // Alert items draw both texts in colorRed and other items in textcolor. The color is
            // set on every bind because holders are recycled.
            val textColor = if (item.isAlert) {
                ContextCompat.getColor(context, R.color.colorRed)
            } else {
                ContextCompat.getColor(context, R.color.textcolor)
            }

            val trainNumberText = trainNumberView as TextView
            trainNumberText.setTextColor(textColor)
            val distanceText = distanceView as TextView
            distanceText.setTextColor(textColor)
            trainNumberText.text = item.trainNumber
            // Distance is shown in metres without formatting, so 250 becomes 250m.
            distanceText.text = "${item.distance}m"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WarningViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.map_warning, parent, false)

        // Looks up a child view and throws NullPointerException naming the resource when the
        // layout lacks it, so a broken layout fails at inflation rather than at bind time.
        val findViewById = { id: Int ->
            ViewLookup.findChildViewById<View>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        }

        // The two image views are only checked for presence and are not kept in the binding.
        findViewById(R.id.imageView18) as ImageView
        findViewById(R.id.imageView19) as ImageView
        val distanceView = findViewById(R.id.tv_distance_map_warning) as TextView
        val trainNumberView = findViewById(R.id.tv_train_number_map_warning) as TextView

        val binding = MapWarningViews(
            root = view as ConstraintLayout,
            distanceView = distanceView,
            trainNumberView = trainNumberView
        )

        return WarningViewHolder(binding)
    }

    /**
     * The count follows the list most recently submitted to the ListAdapter.
     */
    override fun getItemCount(): Int = currentList.size
}
