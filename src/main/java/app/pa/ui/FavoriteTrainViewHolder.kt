/*
 * Holds a favourite-train row's two text views from the binding's children: the second child shows
 * the train number and the first shows the last search date.
 */
package app.pa.ui

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewBindingHolder

class FavoriteTrainViewHolder(val binding: ViewBindingHolder) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    val trainNumberView: TextView = binding.secondChild as TextView
    val lastSearchDateView: TextView = binding.firstChild as TextView

}
