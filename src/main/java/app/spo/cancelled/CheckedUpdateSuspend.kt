/*
 * Stores in the model's checked repository whether its current file is checked, keyed by file
 * name; with no current file nothing is written.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.FilterType

internal suspend fun checkedUpdateSuspend(model: SPOXMLViewModel, checkedState: FilterType) {
    val currentFile = model.currentFileName
    if (currentFile == null) {
        return
    }
    // Any filter other than NONE counts as checked.
    val isChecked = checkedState != FilterType.NONE
    model.spoCheckedRepository.updateOrCreateIsChecked(
        trIdent = currentFile,
        isChecked = isChecked,
    )
}
