package pdfui

import app.databinding.BasePdfBinding
import app.pdf.showDownloadStatus
import app.pdf.showPdf
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivityViewModel

/**
 * The HV PDF viewer's view helper (PDFEvmerioActivity.uiHelper): the download state in the
 * screen's loading panel (the loading_view include) and the loaded document in its PDF view.
 * The screen sets [binding] and [viewModel] before its observers run.
 */
class PdfUiHelper {
    lateinit var binding: BasePdfBinding
    lateinit var viewModel: PDFActivityViewModel

    fun updateStatus(status: DownloadStatus) =
        binding.includedStation.showDownloadStatus(status, viewModel.errorMessage.value)

    /** Draws the document from page [defaultPage], in night colours when asked. */
    fun openFile(file: ByteArray, defaultPage: Int, nightModeEnabled: Boolean) =
        binding.pdfView.showPdf(file, defaultPage, nightModeEnabled)

    /** Offline the document is drawn the same way (online only decides the ride registration). */
    fun openFileWOInternet(file: ByteArray, defaultPage: Int, nightModeEnabled: Boolean) =
        openFile(file, defaultPage, nightModeEnabled)
}
