package zob.viewmodel.tasks

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ZobActivityViewModel

/**
 * Refreshes the stored list of brake-report notes not to show from the server, for the next
 * report; a failure keeps the stored list.
 */
suspend fun ZobActivityViewModel.brakeItemNotesSync() {
    try {
        notesToHideRepository.insertNotes(repository.getNotesToNotDisplay())
    } catch (ex: Exception) {
        Logger.e("ZobActivityVM", "notes sync failed: ${ex.message}")
    }
}
