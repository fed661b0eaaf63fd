package ui.brake

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZobDetailBindingBase

/** A train row of the ZOB acquaintance list without a title, holding its binding. */
class TrainNumberViewHolder(val binding: ZobDetailBindingBase) : RecyclerView.ViewHolder(binding.root)
