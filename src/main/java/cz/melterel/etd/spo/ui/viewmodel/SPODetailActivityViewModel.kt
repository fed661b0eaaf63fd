/*
 * Holds the state flows of the SPO detail screen and starts the track downloads. uiState combines
 * detailState with acquaintedController.getAcq() through combineRecordsCoroutine. It is shared in
 * viewModelScope and stays active for 5 s after the last subscriber leaves. Each *View property is
 * the same instance as its mutable flow, so writes to either are seen through both.
 */
package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.SPOAcquaintedController
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.spo.cancelled.combineRecordsCoroutine
import app.spo.cancelled.handleSuccessFilesCoroutine
import cz.melterel.etd.spo.domain.SPOMetaData
import spo.attachment.AttachmentGroup
import spo.model.SpoRecord
import app.spo.cancelled.IncludedLayouts
import app.continuation.SpoRecordStore

class SPODetailActivityViewModel(
    context: Context,
    repository: SPORemoteRepository,
    spoAcquaintedRepository: SPOAcquaintedRepository,
    spoToSendRepo: SpoRecordStore,
) : ViewModel() {

    /**
     * setTracks checks whether this list is empty to decide if a call with detailsLoad false may
     * download.
     */
    val downloadedTracks = ArrayList<AttachmentGroup>()

    fun logInfo(msg: String) {
        Logger.i("SPOViewmodel", msg)
    }


    /**
     * Built here from the three repositories; its getAcq() flow is the second input of uiState.
     */
    val acquaintedController = SPOAcquaintedController(spoAcquaintedRepository, repository, spoToSendRepo)
    val remoteSource = IncludedLayouts(repository)

    // UI state
    val detailState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())
    val errorState: MutableStateFlow<AttachmentGroup?> = MutableStateFlow(null)
    val sendState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())

    val acquaintedState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())
    val acquaintedStateView = acquaintedState
    val downloadState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList<Any>())
    val downloadStateView = downloadState
    val isTracksLoading = MutableStateFlow(false)
    val isTracksLoadingView = isTracksLoading
    // Toto vystavíme navenek → musí být ReadOnly
    val uiState = combine(
        detailState,
        acquaintedController.getAcq()
    ) { records, acq -> combineRecordsCoroutine(records as List<SpoRecord>, acq) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = emptyList()
    )

    fun setTracks(listIds: List<SPOMetaData>, detailsLoad: Boolean = true) {

        // Example: with an empty list and detailsLoad false, tracks download. With a non-empty
        // list and false, the call only logs. With true, tracks always download.
        if (downloadedTracks.isEmpty() || detailsLoad) {
            // The flag is set before the coroutine starts, and nothing in this class sets it back
            // to false.
            isTracksLoading.value = true
            logInfo("setTracks called with: ${listIds.joinToString { it.trackName }}")
            // The download runs in viewModelScope, so leaving the ViewModel cancels it.
            viewModelScope.launch { handleSuccessFilesCoroutine(listIds) }
        } else {
            logInfo("setTracks called with: ${listIds.joinToString { it.trackName }} but data already downloaded")
        }

    }


}
