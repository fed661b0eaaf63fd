/*
 * A second RecyclerView adapter over a caller-owned MapItem list, with no gap rows and no
 * highlighting. TrackItem uses the image layout, while RailItem and CrossingItem each have their
 * own layout and holder. onBindViewHolder only fills a holder when the item has the matching
 * class. Any other item gets an image-layout holder that stays unbound.
 */
package app.sidepanel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SidePanelImageBinding as ItemSidePanelBinding
import app.databinding.VehicleItemBinding as ItemSidePanelCrossingBinding
import app.databinding.TrackPanelBinding as ItemSidePanelElRailBinding
import app.map.items.CrossingItem
import app.map.items.MapItem
import app.map.items.RailItem
import app.map.items.TrackItem

class SidePanelItemAdapter(val mValues: MutableList<MapItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows on show; JalvoTroController looks rows up in them and drops a passed crossing. */
    val items: MutableList<MapItem> get() = mValues

    /**
     * The row is removed from the list first, and then RecyclerView is notified about that one
     * position.
     */
    fun removeAt(index: Int) {
        mValues.removeAt(index)
        notifyItemRemoved(index)
    }

    private val viewTypeItem = 1
    private val viewTypeRail = 2
    private val viewTypeCrossing = 3

    override fun getItemCount(): Int {
        return mValues.count()
    }

    /**
     * Items that are none of the three classes get code 0, which onCreateViewHolder treats like a
     * track row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mValues[position]) {
            is TrackItem -> viewTypeItem
            is RailItem -> viewTypeRail
            is CrossingItem -> viewTypeCrossing
            else -> 0
        }
    }

    /**
     * An item with code 0 gets an ItemSidePanelViewHolder, but it fails the TrackItem check, so
     * its views keep whatever they last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemSidePanelViewHolder) {
            val item = mValues[position]
            if (item is TrackItem) {
                holder.binding.item = item
                holder.binding.statusBinding.tracks = item.tracks
            }
        }
        if (holder is RailItemViewHolder) {
            val item = mValues[position]
            if (item is RailItem) {
                holder.binding.item = item
                holder.binding.statusBinding.tracks = item.tracks
            }
        }
        if (holder is CrossingItemViewHolder) {
            val item = mValues[position]
            if (item is CrossingItem) {
                holder.binding.viewModel = item
                holder.binding.includedItem.tracks = item.tracks
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch returns its holder directly, which exits the function before the when result
        // is used.
        return when(viewType){
            viewTypeItem -> {
               val binding = ItemSidePanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemSidePanelViewHolder(binding)
            }
            viewTypeRail -> {
                val binding1 = ItemSidePanelElRailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RailItemViewHolder(binding1)
            }
            viewTypeCrossing -> {
                val binding2 = ItemSidePanelCrossingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CrossingItemViewHolder(binding2)
            }
            else -> {
                // This fallback covers code 0, so an item of an unknown type still gets a view
                // instead of an exception.
                val binding = ItemSidePanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemSidePanelViewHolder(binding)
            }
        }

    }


}
