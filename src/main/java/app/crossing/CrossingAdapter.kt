package app.crossing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.rows.RailCrossItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

class CrossingAdapter(
    val source: List<RailCrossItem>,
    val fragment: XMLFragment?,
) : RecyclerView.Adapter<CrossingViewHolder>() {

    /**
     * A copy, so filtering replaces only this list and source keeps every item. The items
     * themselves are shared, so toggling one here also changes it in source.
     */
    var shownItems: List<RailCrossItem> = source.toMutableList()

    override fun getItemCount() = shownItems.size

    override fun onBindViewHolder(holder: CrossingViewHolder, position: Int) {
        val item = shownItems[position]

        // Set the crossing name and status
        holder.kmPosText.text = item.kmPosition // Display the km position
        holder.crossingNameText.text = item.railCrossName // Display the crossing name

        // Set the appearance of the action button based on the crossing status
        with(holder.actionButton) {
            // Each branch sets the color, background and text. Holders are recycled, so any
            // property left unset would keep a previous row's value.
            if (item.selected) {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.static_white))
                background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.border_dark_blue_fill)
                text = "Zrušit"
            } else {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorBlack))
                background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.border_dark_blue)
                text = "Označit"
            }
            // Handle button click
            setOnClickListener(
                CrossingClickListener(holder, item, this@CrossingAdapter, position)
            )
        }
    }

    // Inflate the layout for each item in the list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only for layout params.
        return CrossingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_choose_crossing,
                parent,
                false
            )
        )
    }

    /**
     * Filters the list of crossings based on two search queries.
     * @param query1 Text searched for in [RailCrossItem.kmPosition].
     * @param query2 Text searched for in [RailCrossItem.railCrossName].
     */
    fun filterCrossings(query1: String, query2: String) {
        val filtered: MutableList<RailCrossItem> = mutableListOf()
        for (i in source) {
            // Both queries must match. An empty query matches every item, so two empty queries
            // show the full list, and source order is kept.
            if (i.kmPosition.contains(
                    query1,
                    ignoreCase = true
                ) && i.railCrossName.contains(query2, ignoreCase = true)
            ) {
                filtered.add(i)
            }
        }
        shownItems = filtered
        // Filtering can add or remove any row, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}
