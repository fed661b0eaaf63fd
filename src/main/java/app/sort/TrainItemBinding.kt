/*
 * Binds one found train's row: inflate builds the layout and adds it to the parent only on
 * request, then bind looks up each of the six child views by id and wraps them with the root. A
 * layout missing any of them fails at bind time with the view's resource name, not later when the
 * field is read.
 */
package app.sort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import cz.melterel.etd.evmerio.R

/**
 * The view binding of one found train's row (layout item_train_found), as TrainFoundAdapter
 * inflates and fills it.
 */
class TrainItemBinding private constructor(
    private val rootView: ConstraintLayout,
    val tvTrainNumber: TextView,
    val tvTypVlaku: TextView,
    val tvValidForDates: TextView,
    val ivMidnight: ImageView,
    val ivActivation: ImageView,
    val viewLineNoteFound: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrainItemBinding {
            // Inflated unattached and added by hand, so with a null parent nothing is attached
            // even when attachToParent is true.
            val root = inflater.inflate(R.layout.item_train_found, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a ConstraintLayout; any other root view throws ClassCastException here.
         */
        fun bind(root: View): TrainItemBinding = TrainItemBinding(
            root as ConstraintLayout,
            required(root, R.id.tvTrainNumber),
            required(root, R.id.tvTypVlaku),
            required(root, R.id.tvValidForDates),
            required(root, R.id.ivMidnight),
            required(root, R.id.ivActivation),
            required(root, R.id.viewLineNoteFound),
        )

        private fun <T : View> required(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
