package app.crossing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header row of a list (its own layout, no binding). */
class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)
