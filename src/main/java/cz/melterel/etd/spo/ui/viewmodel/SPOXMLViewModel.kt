package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.ResultUtils
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.spo.model.SPOAcquaintedController
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.xmlttp.model.IntentXmlData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spo.model.FilterType
import spo.model.SpoRecord
import app.spo.cancelled.CancelledSpoController
import app.spo.cancelled.checkedUpdateSuspend
import spo.xmlStateCoroutine
import app.pdfdetail.SpoDataContext
import app.continuation.SpoRecordStore
import spo.attachment.AttachmentGroup
import spo.attachment.AttachmentItem
import spo.LineReadTracker

class SPOXMLViewModel(
    context: Context,
    val spoDataBuilder: SpoDataContext,
    spoAcquaintedRepository: SPOAcquaintedRepository,
    val spoCancelled: CancelledSpoController,
    val spoCheckedRepository: SPOCheckedRepository,
    repository: SPORemoteRepository,
    spoToSendRepo: SpoRecordStore,
    val cancelledRepository: SPOCancelledRepository?
) : ViewModel() {

    val acquaintedController = SPOAcquaintedController(spoAcquaintedRepository, repository, spoToSendRepo)
    val instructionStore = xml.InstructionStore()

    // Data states
    val checkedState:MutableStateFlow<List<AttachmentItem>> = MutableStateFlow(emptyList())
    val sentState:MutableStateFlow<List<SpoRecord>> = MutableStateFlow(emptyList())
    val errorState:MutableStateFlow<AttachmentGroup?> = MutableStateFlow(null)

    // Cached records
    var cachedRecords:List<AttachmentGroup> = emptyList()
    
    val recordsState:MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val recordsStateView = recordsState
    
    // Pending SPO records state
    val pendingState:MutableStateFlow<List<Pair<String, String>>> = MutableStateFlow(emptyList())
    val pendingStateView = pendingState
    
    // Filter state
    val filterState:MutableStateFlow<FilterType> = MutableStateFlow(FilterType.NONE)
    val filterStateView = filterState
    
    // Filter type state
    val filterTypeState = MutableStateFlow(FilterType.NONE)
    val filterTypeStateView = filterTypeState
    
    // Loading state
    val loadingState = MutableStateFlow(false)
    val loadingStateView = loadingState
    
    // Current file name
    var currentFileName: String? = null
    
    // Whether an intent is present
    var hasIntent: Boolean = false
    
    // Intent data
    var intentData: IntentXmlData? = null
    
    // Processing state
    var isProcessing: Boolean = false

    /**
     * Every new instance empties the shared cancelled-SPO state in spoCancelled, so cancelled
     * entries from an earlier screen do not carry over.
     */
    init {
        Logger.i("SPOXMLViewModel", "SPOXMLViewModel init ")
        spoCancelled.state.value = mapOf()
        Log.d("CanceledSPO", "Cleared all records")
    }

    /**
     * The filter value is stored before the update starts, so the UI reflects it at once. Each
     * call launches its own coroutine and does not cancel earlier ones, so updates from quick
     * successive calls can overlap.
     */
    fun setFilterType(it: FilterType) {
        filterTypeState.value = it
        ResultUtils.log("setting filter type $it")
        viewModelScope.launch { checkedUpdateSuspend(this@SPOXMLViewModel, it) }
    }

    /**
     * UI state.
     */
    val uiState = combine(
        sentState,
        acquaintedController.getAcq()
    ) { records, acq -> xmlStateCoroutine(records, acq) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    // What the timetable's SPO dialog (ui.spo.SPODialogFragment) reads, under its names:
    /** The records with their read mark. */
    val records get() = uiState
    /** The TTP line names of the timetable. */
    val trains get() = recordsState
    /** The filter type offered besides today's (tomorrow's near midnight). */
    val filterTypeAvailable get() = filterState
    /** The day the records are shown for (ms), as the timetable load set it. */
    val validFrom = MutableStateFlow<Long?>(null)
    /** Whether the driver has read the dialog's list to its end. */
    val scrolled = MutableStateFlow(false)
    /** Per TTP line: whether every SPO record of that line is read. */
    val railwayTrainTracker = LineReadTracker(recordsState, uiState, viewModelScope)
}
