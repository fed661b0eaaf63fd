package app.pdf.handlers

import android.view.View
import androidx.lifecycle.Observer
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.PDFActivityViewModel

class PdfFileLoadObserver(
    private val viewModel: PDFActivityViewModel,
    private val activity: PDFActivity
) : Observer<ByteArray?> {
    /**
     * Hides the toolbar, then renders the bytes offline or online depending on isOnline.
     * startPage is passed as the starting page, and night mode is read on each change.
     */
    override fun onChanged(fileData: ByteArray?) {
        Logger.i(viewModel.logTag, "Retrieving file from viewModel")
        activity.binding.toolbarLayout.root.visibility = View.GONE
        if (!activity.pdfViewModel.isOnline) {
            activity.uiHelper.displayPdf(
                file = fileData,
                defaultPage = activity.pdfViewModel.startPage,
                nightModeEnabled = activity.nightMode.isNightModeOn
            )
            return
        }
        activity.uiHelper.displayPdfOnline(
            file = fileData,
            defaultPage = activity.pdfViewModel.startPage,
            nightModeEnabled = activity.nightMode.isNightModeOn
        )
    }
}
