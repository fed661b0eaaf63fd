/*
 * Logs the current search text and marks it as checked in the SPO repository.
 */
package app.wellavik

import util.ResultUtils
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel

suspend fun SPOTrainPDFActivityViewModel.saveSpoFilter() {
    ResultUtils.logInfo("Saving filter: $searchText")
    spoCheckedRepository.updateOrCreateIsChecked(searchText, true)
}
