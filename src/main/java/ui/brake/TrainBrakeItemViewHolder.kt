package ui.brake

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainBrakeItemBinding

/** A brake-item row of a train in the ZOB acquaintance list, holding its binding. */
class TrainBrakeItemViewHolder(val binding: TrainBrakeItemBinding) : RecyclerView.ViewHolder(binding.root)
