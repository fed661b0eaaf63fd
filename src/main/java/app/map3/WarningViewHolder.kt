package app.map3

import androidx.recyclerview.widget.RecyclerView
import app.bindings.MapWarningViews

/** One row of the map's warning list. */
class WarningViewHolder(val binding: MapWarningViews) : RecyclerView.ViewHolder(binding.root)
