package ui.brake

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseZobListItemBinding

/** A train row of the ZOB acquaintance list, holding its binding. */
class TrainBrakeViewHolder(val binding: BaseZobListItemBinding) : RecyclerView.ViewHolder(binding.root)
