/*
 * Drives one file load through the view model: status goes to LOADING, the lookup runs on the IO
 * dispatcher, and a null result ends the load with NOT_FOUND.
 */
package app.pdf.handlers

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFileEntity(viewModel: PDFActivityViewModel, fileName: String) {
    viewModel.updateDownloadStatus(DownloadStatus.LOADING)
    val file =
        withContext(Dispatchers.IO) { viewModel.fileSjrService.searchFile(fileName) } ?: run {
            viewModel.updateDownloadStatus(DownloadStatus.NOT_FOUND)
            return
        }
    Logger.i(viewModel.logTag, "checking file is gzip")
    viewModel.events.publish(file.file)
    Logger.i(viewModel.logTag, "sending file to FrontEnd (Activity)")
    // DONE is set only after the file contents are published, and the version check runs last.
    viewModel.updateDownloadStatus(DownloadStatus.DONE)
    viewModel.checkVersion(file)
}
