/*
 * Holds a list row's root view and its name, wording and category text views, each looked up once
 * when the holder is built; a missing id throws immediately.
 */
package app.stations

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R

class CategoryViewHolder (
    view: View,
) : RecyclerView.ViewHolder(view) {
    val rootView: View = view.rootView
    val textViewName: TextView = view.findViewById<TextView>(R.id.textViewName)!!
    val textViewWording : TextView = view.findViewById<TextView>(R.id.textViewWording)!!
    val textViewCategory: TextView = view.findViewById<TextView>(R.id.textViewCategory)!!
}
