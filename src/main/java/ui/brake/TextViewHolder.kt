/*
 * Holds one row's TextView, looked up once. requireViewById throws if the layout lacks tv_line.
 */
package ui.brake

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = ViewCompat.requireViewById(view, R.id.tv_line)
}
