package handlers

import android.view.View
import androidx.core.view.isVisible
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

/**
 * A tap on the HV PDF viewer's page (PDFEvmerioActivity): its floating menu (fabCompose) hides,
 * and the next tap shows it again, as the view model's toolbar flag says (toggleToolbar, which
 * leaves it as it is while the file is being updated).
 */
class PdfClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = v.context as PDFEvmerioActivity
        activity.viewModel.toggleToolbar()
        activity.binding.fabCompose.isVisible = activity.viewModel.toolbarVisible
    }
}
