package app.ui.callbacks2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header row of the train-documentation list (layout item_header_train_documentation). */
class TrainHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)
