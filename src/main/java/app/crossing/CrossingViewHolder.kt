/*
 * Looks up a crossing row's km text, name text and action button once, so binding can reuse them.
 */
package app.crossing

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R

class CrossingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes a row layout lacking any of these ids fail when the holder is created.
     */
    val kmPosText: TextView = view.findViewById<TextView>(R.id.kmPosTextView)!!
    val crossingNameText: TextView = view.findViewById<TextView>(R.id.crossingNameTextView)!!
    val actionButton: Button = view.findViewById<Button>(R.id.oznacitButton)!!
}
