/*
 * Shows a caller-owned list of MapItem rows in a RecyclerView side panel. getItemViewType maps
 * each item's class to a code. onCreateViewHolder inflates the matching binding and holder for
 * that code, and onBindViewHolder fills it only when both holder and item have the expected types.
 * GapItem rows and any unknown items share code 0 and get the distance layout, whose height is
 * sized from the item's index. The list is shared with the caller, so removals should go through
 * removeAt to keep the adapter notified.
 */
package app.sidepanel

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.VehicleItemBinding as ItemSidePanelCrossingBinding
import app.databinding.RailwayTracksSidePanelDistanceBinding as ItemSidePanelDistanceBinding
import app.databinding.TrackPanelBinding as ItemSidePanelElRailBinding
import app.databinding.RailwayTracksBinding as ItemSidePanelMainBinding
import app.map.items.CrossingItem
import app.map.items.GapItem
import app.map.items.MapItem
import app.map.items.RailItem
import app.map.items.TrackItem

import androidx.core.content.ContextCompat

import cz.melterel.etd.evmerio.R

import spo.model.SpoRecord

class SidePanelAdapter(val mValues: MutableList<MapItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows on show; JalvoTroController looks rows up in them and drops a passed crossing. */
    val items: MutableList<MapItem> get() = mValues

    /**
     * The row is removed from the shared list before notifyItemRemoved, so RecyclerView only
     * animates that single row. An out-of-range index throws in removeAt before any notify.
     */
    fun removeAt(index: Int) {
        mValues.removeAt(index)
        notifyItemRemoved(index)
    }
    /**
     * Code 0 has no named constant; it selects the distance layout for gaps and unknown items.
     */
    private val viewTypeMain = 1
    private val viewTypeRail = 2
    private val viewTypeCrossing = 3

    override fun getItemCount(): Int {
        return mValues.count()
    }

    /**
     * when takes the first matching branch, so GapItem is tested before TrackItem, and
     * CrossingItem before RailItem.
     */
    override fun getItemViewType(position: Int): Int {
    return when(mValues[position]) {
        is GapItem -> 0
        is TrackItem -> viewTypeMain
        is CrossingItem -> viewTypeCrossing
        is RailItem -> viewTypeRail
        else -> 0

    }

    }

    /**
     * Each branch checks the holder type and the item type. If they do not match, nothing is bound
     * and a recycled view keeps its old content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = mValues[position]

        if (holder is CrossingViewHolder) {
            if (item is CrossingItem) {
                val binding = holder.binding
                binding.viewModel = item
                binding.includedItem.tracks = item.tracks
                // The height is read at bind time, so it reflects the view's last layout, which is
                // 0 for a freshly inflated view.
                logSize(binding.includedItem.root.height,"height: ", "SidePanel")
            }
        }

        if (holder is MainViewHolder) {
            if (item is TrackItem) {
                holder.binding.item = item
                holder.binding.footerBar.tracks = item.tracks
                logSize(holder.binding.footerBar.root.height,"height: ", "SidePanel")

            }
        }

        if (holder is RailViewHolder) {
            if (item is RailItem) {
              val binding = holder.binding
                binding.item = item
                binding.statusBinding.tracks = item.tracks

                logSize(binding.statusBinding.root.height,"height: ", "SidePanel")

                // children may be null. In that case isActive is null and the row takes the plain,
                // non-highlighted colours.
                val records = item.children
                val records2: List<SpoRecord>? = records?.toMutableList()
                val isActive = records2?.filter { it.isSidePanel}


                // The row is highlighted if any child record has isSidePanel set. For example,
                // three records with one flagged give a yellow background and black title.
                if (isActive !=null && isActive.isNotEmpty()) {
                    binding.root.setBackgroundColor(Color.YELLOW)
                    binding.titleText.setTextColor(Color.BLACK)
                } else {
                    // Both colours are reset here because holders are recycled. Without this, a
                    // row that was once highlighted would stay yellow.
                    val textColorGray = ContextCompat.getColor(binding.root.context, R.color.textcolorGray)
                    binding.titleText.setTextColor(textColorGray)
                    binding.root.setBackgroundColor(Color.TRANSPARENT)

                }


            }
        }

        if (holder is DistanceViewHolder) {
            if (item is GapItem) {
                holder.binding.gapItem = item

                // The item's index is used as a length in dp. At density 2.0, index 40 gives 80
                // px, so the row becomes 40 px tall.
                val dp = item.index
                val itemV = holder.binding.root
                val pixelsDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    itemV.context.resources.displayMetrics
                ).toInt()
                val layoutParamsD = itemV.layoutParams
                layoutParamsD.height = pixelsDp/2
                // The params are assigned back so the view requests a new layout with the changed
                // height.
                itemV.layoutParams = layoutParamsD

                val tracksList = item.tracks
                holder.binding.tracksInfo = tracksList

                logSize(holder.binding.layoutBinding.root.height,"height ItemDistance", "SidePanel")
            }
        }
    }

    /**
     * Code 0 and any code not listed fall through to the distance layout, so this method always
     * returns a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0 ) {

                val binding1 = ItemSidePanelDistanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DistanceViewHolder(binding1)
        } else
        if (viewType == viewTypeMain) {

            val binding = ItemSidePanelMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MainViewHolder(binding)
        } else
        if (viewType == viewTypeRail) {
            val binding1 = ItemSidePanelElRailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RailViewHolder(binding1)
        } else
        if (viewType == viewTypeCrossing) {
            val binding2 = ItemSidePanelCrossingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CrossingViewHolder(binding2)
        } else {
            // default
            val binding1 = ItemSidePanelDistanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DistanceViewHolder(binding1)
        }
    }


}
