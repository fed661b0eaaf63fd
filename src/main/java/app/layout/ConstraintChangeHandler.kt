package app.layout

import androidx.constraintlayout.widget.ConstraintLayout
import app.pdf.handlers.PdfConstraintListener
import cz.melterel.etd.pdfactivity.PDFActivity

/**
 * An observer of a PDF timetable screen's flag that reshapes [viewId] in [layout] as
 * PdfConstraintListener does (true: the whole width; false: up to guideline_spo); [kind] names the
 * flag. Kind 2, trainInfo.showChooseVdDialog: the VD chooser is asked, and opens.
 */
class ConstraintChangeHandler(
    private val activity: PDFActivity,
    layout: ConstraintLayout,
    viewId: Int,
    private val kind: Int,
) : (Boolean?) -> Unit {
    private val reshape = PdfConstraintListener(activity, layout, viewId)

    override fun invoke(show: Boolean?) {
        if (kind == 2) {
            reshape(show)
            if (show == true) activity.showChooseVdDialog()
        }
    }
}
