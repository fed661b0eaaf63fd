/*
 * Fetches the line names for a file request and hands a non-empty list to etcsHelper for download,
 * if one is set; an empty list is only logged.
 */
package app.pdf.handlers

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.pdfactivity.PDFActivityViewModel

internal suspend fun loadLineNames(viewModel: PDFActivityViewModel, request: FileRequestHv) {
    val lineNames = viewModel.fetchLineNames(request)
    if (lineNames.isNotEmpty()) {
        viewModel.etcsHelper?.scheduleDownload(lineNames)
    } else {
        Logger.i(viewModel.logTag, "there are no line names for filename: ${request.file_name}")
    }
}
