package app.privelor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of the ZOB screen's additional-info list: the row layout (item_additional_info_zob_activity)
 * is the text view itself.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view as TextView
}
