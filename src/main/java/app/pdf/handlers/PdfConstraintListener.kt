/*
 * Re-anchors one view inside a ConstraintLayout when a Boolean arrives. True stretches the view
 * across the full width and raises the PDF and overlay views, while false limits its end edge to a
 * guideline.
 */
package app.pdf.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity
import app.utils.ResultUtils

class PdfConstraintListener(
    private val activity: PDFActivity,
    private val layout: ConstraintLayout,
    private val constraintId: Int
) : Function1<Boolean?, Unit> {
    override fun invoke(shouldClose: Boolean?) {
        // Does nothing for null input or when ResultUtils reports the activity as gone.
        if (shouldClose != null && !ResultUtils.isActivityGone(activity)) {
            val constraintSet = ConstraintSet()
            // Copies the layout's current constraints and then drops only this view's, so other
            // views keep theirs.
            constraintSet.clone(layout)
            constraintSet.clear(constraintId)
            // In ConstraintSet terms, 3, 4, 6 and 7 are TOP, BOTTOM, START and END, and 0 is
            // PARENT_ID. These two calls put the bottom on the parent bottom and the top below the
            // header.
            constraintSet.connect(constraintId, 4, 0, 4, 0)
            constraintSet.connect(constraintId, 3, R.id.xml_header_new_tjr, 4, 0)
            if (shouldClose) {
                activity.binding.pdfView.bringToFront()
                activity.binding.composeTop.bringToFront()
                activity.binding.composeBottom?.bringToFront()
                activity.binding.notificationLayout.root.bringToFront()
                constraintSet.connect(constraintId, 6, 0, 6, 0)
                constraintSet.connect(constraintId, 7, 0, 7, 0)
            } else {
                constraintSet.connect(constraintId, 6, 0, 6, 0)
                constraintSet.connect(constraintId, 7, R.id.guideline_spo, 6, 0)
            }
            constraintSet.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()
        }
    }
}
