/*
 * Downloads a train's PDF through the holder's downloader and, on any exception, logs it and
 * reports the message to the view model on the main thread.
 */
package app.viewmodel.tasks

import app.evmerio.TrainInfo
import app.pdf.handlers.PdfFileDownloader
import app.pdfmodel.DownloadHolder
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger
import android.os.Handler
import android.os.Looper

suspend fun downloadPdfFromIs(holder: DownloadHolder, train: TrainInfo) {
    try {
        (holder.downloader as PdfFileDownloader).downloadFile(train)
    } catch (e: Exception) {
        Logger.i("PDFModelController",
            "downloadPdfFromIs: failed with exception: ${e.message}")
        // Setting the message and then an empty string in one posted block leaves the field blank
        // afterwards.
        Handler(Looper.getMainLooper()).post {
            (holder.viewModel as MainActivityViewModel).errorMessage.value =
                "Chyba: ${e.message}"
            (holder.viewModel as MainActivityViewModel).errorMessage.value = ""
        }
    }
}
