package app.sidepanel

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SidePanelImageBinding as ItemSidePanelBinding
import app.databinding.VehicleItemBinding as ItemSidePanelCrossingBinding
import app.databinding.RailwayTracksSidePanelDistanceBinding as ItemSidePanelDistanceBinding
import app.databinding.TrackPanelBinding as ItemSidePanelElRailBinding
import app.databinding.RailwayTracksBinding as ItemSidePanelMainBinding

/** The side panel's rows (SidePanelAdapter): a station, an el. rail signal, a crossing, a gap. */
class MainViewHolder(val binding: ItemSidePanelMainBinding) : RecyclerView.ViewHolder(binding.root)

class RailViewHolder(val binding: ItemSidePanelElRailBinding) : RecyclerView.ViewHolder(binding.root)

class CrossingViewHolder(val binding: ItemSidePanelCrossingBinding) : RecyclerView.ViewHolder(binding.root)

class DistanceViewHolder(val binding: ItemSidePanelDistanceBinding) : RecyclerView.ViewHolder(binding.root)

/** The objects ahead (SidePanelItemAdapter): a station, an el. rail signal, a crossing. */
class ItemSidePanelViewHolder(val binding: ItemSidePanelBinding) : RecyclerView.ViewHolder(binding.root)

class RailItemViewHolder(val binding: ItemSidePanelElRailBinding) : RecyclerView.ViewHolder(binding.root)

class CrossingItemViewHolder(val binding: ItemSidePanelCrossingBinding) : RecyclerView.ViewHolder(binding.root)

/** Logs a side panel row's height as bound (0 before its first layout). */
internal fun logSize(height: Int, label: String, tag: String) {
    Log.d(tag, "$label$height")
}
