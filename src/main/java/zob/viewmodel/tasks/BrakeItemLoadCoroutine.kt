/*
 * Loads brake items for a ZOB into inLocations as Loading, then Success or Failure, with
 * isDownloading raised for the whole call.
 */
package zob.viewmodel.tasks

import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.zob.ZobActivityViewModel
import kotlinx.coroutines.launch

suspend fun ZobActivityViewModel.brakeItemLoadCoroutine(zobId: Long) {
    try {
        isDownloading = true
        inLocations.setValue(NetworkResult.Loading(true))
        val data = repository.sendGetBrakeItemRequest(zobId)
        data.notesToHide = notesToHideRepository.getAllNotes()
        // Checks the view model's own zobId, not the parameter, and launches the sync without
        // waiting for it.
        if (this.zobId != 0L) scope.launch { brakeItemNotesSync() }
        inLocations.setValue(NetworkResult.Success(data))
    } catch (ex: Exception) {
        ex.printStackTrace()
        inLocations.setValue(NetworkResult.Failure(ex.message.toString()))
    } finally {
        // Runs on failure too, so isDownloading is never left set.
        isDownloading = false
    }
}
