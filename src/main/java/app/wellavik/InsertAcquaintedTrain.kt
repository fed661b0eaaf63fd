/*
 * Passes the selected acquainted names to the acquainted controller. insertAcq runs only when
 * online; insertAcqTrain always runs, with the selected part's file URL or an empty string.
 */
package app.wellavik

import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel

suspend fun insertAcquaintedTrain(
    isOffline: Boolean,
    viewModel: SPOTrainPDFActivityViewModel,
    nameOfSelectedAcquaintedList: List<String>
) {
    if (!isOffline) {
        viewModel.acquaintedController.insertAcq(nameOfSelectedAcquaintedList)
    }
    val url = viewModel.selectedPart?.fileUrl ?: ""



    viewModel.acquaintedController.insertAcqTrain(
        nameOfSelectedAcquaintedList, url
    )
}
