package app.vv.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A vehicle row of the VV lists (normal or detail), holding its binding. */
internal class VvDetailViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
