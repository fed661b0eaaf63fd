package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.map4.TrainOrigin

/**
 * Compares the rows of a list adapter; [kind] names the list (7: the map's trains near the own
 * train, one row per train number).
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<TrainOrigin>() {
    override fun areItemsTheSame(oldItem: TrainOrigin, newItem: TrainOrigin): Boolean =
        oldItem.trainNumber == newItem.trainNumber

    override fun areContentsTheSame(oldItem: TrainOrigin, newItem: TrainOrigin): Boolean = oldItem == newItem
}
