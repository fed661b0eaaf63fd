/*
 * Publishes line names from a file request to the view model, then downloads files for the part's
 * day and refreshes the current files. When downloadNewest is set, the current part is also
 * downloaded before the refresh.
 */
package app.wellavik

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel

suspend fun sendFilesToUi(
    list: FileRequestHv?,
    viewModel: SPOTrainPDFActivityViewModel,
    part: TTPRequestFilePart,
    downloadNewest: Boolean
) {
    // A null request gives no line names, so no fetch is made.
    val listOfLines =
        if (list == null) emptyList()
        else viewModel.fetchLineNames(list)
    // emptyFlow is only ever set to true here, not reset to false.
    if (listOfLines.isEmpty()) viewModel.emptyFlow.value = true
    viewModel.linesFlow.value = listOfLines
    viewModel.lineNames = listOfLines
    Logger.i(viewModel.logTag,"downloading files")
    viewModel.downloadFiles(part.validForDay)
    if (downloadNewest) {
        viewModel.downloadForCurrentPart()
    }
    Logger.i(viewModel.logTag,"sendFilesToUI to ")
    viewModel.updateCurrentFiles()
}
