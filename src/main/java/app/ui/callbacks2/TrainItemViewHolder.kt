/*
 * Wraps an ItemsHolder for one documentation row and exposes its time text, station text and its
 * ZOB and VV buttons, each cast to its widget type. A view of another type fails the cast when the
 * holder is created.
 */
package app.ui.callbacks2

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.holders.ItemsHolder

class TrainItemViewHolder(val binding: ItemsHolder) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val timeView: TextView = binding.tvTimeItemTrainDocumentation as TextView
    val stationView: TextView = binding.tvStationItemTrainDocuemntation as TextView
    val zobButton: Button = binding.btnZobItemTrainDocumentation as Button
    val vvButton: Button = binding.btnVvItemTrainDocumentation as Button
}
