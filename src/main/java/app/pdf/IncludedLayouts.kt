package app.pdf

import android.view.View
import app.databinding.FragmentPdfBinding
import app.databinding.ProgressBinding
import com.github.barteksc.pdfviewer.PDFView
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.PDFActivityViewModel

/**
 * The PDF timetable screen's view helper (PDFActivity.uiHelper): the download state in the
 * screen's loading panel (toolbarLayout) and the loaded document in its PDF view.
 */
class IncludedLayouts(
    val binding: FragmentPdfBinding,
    private val viewModel: PDFActivityViewModel,
    activity: PDFActivity,
) {
    fun showDownloadStatus(status: DownloadStatus) =
        binding.toolbarLayout.showDownloadStatus(status, viewModel.errorMessage.value)

    /** Draws the document in the PDF view from [defaultPage], in night colours when asked. */
    fun displayPdf(file: ByteArray?, defaultPage: Int, nightModeEnabled: Boolean) {
        file ?: return
        binding.pdfView.showPdf(file, defaultPage, nightModeEnabled)
    }

    /** A document opened online is drawn the same way (online only decides the ride registration). */
    fun displayPdfOnline(file: ByteArray?, defaultPage: Int, nightModeEnabled: Boolean) =
        displayPdf(file, defaultPage, nightModeEnabled)
}

/**
 * A PDF screen's loading panel: it shows while the file loads (with its spinner) or failed (with
 * the reason, [error] if the view model gave one), and goes once the file is there.
 */
fun ProgressBinding.showDownloadStatus(status: DownloadStatus, error: String?) {
    root.visibility = if (status == DownloadStatus.DONE) View.GONE else View.VISIBLE
    progressBar.visibility = if (status == DownloadStatus.LOADING) View.VISIBLE else View.GONE
    statusText.text = when (status) {
        DownloadStatus.LOADING -> "Načítám jízdní řád"
        DownloadStatus.NOT_FOUND -> "Jízdní řád nebyl nalezen"
        DownloadStatus.FAILED -> error ?: "Chyba při stahování PDF"
        else -> ""
    }
}

/** Draws [file] in the PDF view from [defaultPage], in night colours when asked. */
fun PDFView.showPdf(file: ByteArray, defaultPage: Int, nightModeEnabled: Boolean) {
    fromBytes(file).defaultPage(defaultPage).nightMode(nightModeEnabled).load()
}
