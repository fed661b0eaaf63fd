/*
 * Holds the six row views taken from a GarteTorTracker binding, so Note8Adapter can set text, icon
 * and visibility without looking them up on every bind.
 */
package app.cinema

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gartetor.GarteTorTracker

class Note8ViewHolder(binding: GarteTorTracker): RecyclerView.ViewHolder(binding.holder) {
    val speedText: TextView = binding.tvTrainSpeed
    val brake1Text: TextView = binding.tvBrake1
    val brake2Text: TextView = binding.tvBrake2
    val brakeText: TextView = binding.tvBrake
    val itemText: TextView = binding.tvNote8Item
    val iconView: ImageView = binding.ivNote8
}
