/*
 * Loads the SPO documents for a selected train part and offers them per day. startDownload records
 * the part, fetches line names online and downloads that day's files. downloadFiles picks the
 * tracklines whose names start with a line name, handleSuccessFiles downloads them, and the
 * results are cached in filesByDay by day. updateCurrentFiles then builds acquaintedFlow from that
 * cache according to the date filter. startDownload has to run first, because the other paths
 * return early while selectedPart is null or lineNames is empty.
 */
package cz.melterel.etd.pdfactivity.spo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOAcquaintedController
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import dates.isToday
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pdfdetail.SpoDataContext
import app.wellavik.updateValidityDate
import spo.transfer.SpoDownloader
import spo.attachment.AttachmentHolder
import app.continuation.SpoRecordStore
import sporepository.SPOVRepository
import spo.model.FilterType
import spo.model.SpoTrackline
import utils.debugLog

class SPOTrainPDFActivityViewModel(
    context: Context,
    private val repository: SPOVRepository,
    private val downloader: SpoDownloader,
    private val etdRepository: IETDRepository,
    spoAcquaintedRepository: SPOAcquaintedRepository,
    private val spoCheckedRepository: SPOCheckedRepository,
    spoNetworkRepository: SPORemoteRepository,
    spoRecordToSendRepository: SpoRecordStore,
    spoDataBuilder: SpoDataContext
) : ViewModel() {
    // For logging
    private val LOG_TAG = "SPOTrainPDF"
    /**
     * Makes the download body of startDownload run once per view model; later calls only update
     * reloadFlow.
     */
    private var downloadStarted = false
    var selectedPart: TTPRequestFilePart? = null
    /**
     * Collects the files of every day fetched so far; here it serves only to tell whether anything
     * has ever been loaded.
     */
    private val fileList = MutableStateFlow<List<AttachmentHolder>>(emptyList())
    private val acquaintedFlow = MutableStateFlow<List<AttachmentHolder>>(emptyList())
    val acquaintedState: StateFlow<List<AttachmentHolder>> = acquaintedFlow
    private val linesFlow = MutableStateFlow(listOf<String>())
    val linesState: StateFlow<List<String>> = linesFlow
    /**
     * handleSuccessFiles is the only place that writes this flag, and it only ever sets it to
     * true.
     */
    private val emptyFlow = MutableStateFlow(false)
    val emptyState: StateFlow<Boolean> = emptyFlow
    private val busyFlow = MutableStateFlow(false)
    /**
     * Holds the online flag of the latest startDownload call; FilterType.NEXT_REFRESH shows the
     * next day's files only while it is true.
     */
    private val reloadFlow = MutableStateFlow(false)
    val reloadState: StateFlow<Boolean> = reloadFlow
    private val timestampFlow = MutableStateFlow<Long>(System.currentTimeMillis())
    private val filterTypeFlow = MutableStateFlow(FilterType.NONE)
    val filterTypeState: StateFlow<FilterType> = filterTypeFlow
    private val dateFilterFlow = MutableStateFlow(FilterType.NONE)
    val dateFilterState: StateFlow<FilterType> = dateFilterFlow
    /** Whether the previous day's documents were asked for (app.wellavik.updateValidityDate). */
    internal var isActive = false
    internal val validDayFlow = MutableStateFlow(System.currentTimeMillis())
    val validDayState: StateFlow<Long> = validDayFlow

    val acquaintedController = SPOAcquaintedController(
        spoAcquaintedRepository,
        spoNetworkRepository,
        spoRecordToSendRepository
    )

    private var lineNames: List<String> = emptyList()

    /**
     * Keyed by the day value passed to handleSuccessFiles, such as part.validForDay or that value
     * plus one day; fetching the same day again replaces its list.
     */
    private val filesByDay = LinkedHashMap<Long, List<AttachmentHolder>>()
    /**
     * Ensures the next day is requested at most once, even if that request fails.
     */
    private var validDaysRequested = false
    var searchText = ""

    private var isOnlineDownloaded = false


    /**
     * Returns an empty list both when the repository gives null and when it throws, so a failure
     * looks the same as a file with no lines, and downloadFiles then fetches nothing.
     */
    private suspend fun getLineNamesOnline(hVRequestSchema: FileRequestHv): List<String> {
        Logger.i(
            LOG_TAG,
            "getting line names for file: ${hVRequestSchema.file_name}"
        )
        try {
            val lineNames: List<String>? = etdRepository.getLineNamesForHVFileV2(hVRequestSchema)
            Logger.i(
                LOG_TAG,
                "linenNames retrieved successfully - lineNames: ${lineNames?.joinToString(", ") { it }}"
            )
            if (lineNames != null) {
                return lineNames
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "getLineNamesForFile exception: ${e.message}")
        }

        return emptyList()
    }

    suspend fun downloadFiles(validDay: Long) {
        "downloadFiles called with $validDay".debugLog()
        // lineNames is assigned only by an online startDownload with a schema, so an offline start
        // downloads nothing here.
        val lines = lineNames
        if (lines.isEmpty()) {
            return
        }

        try {
            Logger.i(
                LOG_TAG, "set lines: ${
                    lines.joinToString {
                        it
                    }
                }"
            )
            val tracklines = repository.getSPOTracklines()
            val filteredTrackLines = tracklines.filter {
                it.validFrom.isToday(validDay)
            }

            val filtered = mutableListOf<SpoTrackline>()
            // The prefix match is case-sensitive (ignoreCase = false). A trackline matching
            // several line names is added only once.
            lines.forEach { lowerLine ->
                filteredTrackLines.forEach {
                    // The match is a plain prefix, so a line name "A1" also picks up a trackline
                    // named "A12".
                    if (it.name.startsWith(lowerLine, false) && !filtered.contains(it)) {
                        filtered.add(it)
                    }
                }
            }

            val setTracks = filtered.map {
                SPOMetaData(
                    it.id.toString(),
                    it.name,
                    it.validFrom,
                )
            }

            Logger.i(
                LOG_TAG, "set lines setTracks: ${
                    setTracks.joinToString {
                        it.toString()
                    }
                }"
            )

            // handleSuccessFiles takes an ArrayList, so the list is copied into one.
            handleSuccessFiles(ArrayList(setTracks), validDay)
        } catch (e: Exception) {
            // A failure in the repository or the download is only logged, which leaves filesByDay
            // and the shown list as they were.
            Logger.w(LOG_TAG, "Error ${e.message}")
        }
    }

    suspend fun downloadForCurrentPart() {
        // The flag is set only after the part and line names are checked, so a call made before
        // startDownload does not use up the single request.
        if (validDaysRequested) return

        val part = selectedPart ?: return
        if (lineNames.isEmpty()) return
        validDaysRequested = true

        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, so a part valid on day D fetches D +
        // 86,400,000, the same key updateCurrentFiles reads as the next day.
        downloadFiles(part.validForDay + 24 * 60 * 60 * 1000L)
    }

    /**
     * The shown list is starred locally before the send is launched, whatever the send's outcome;
     * the send receives !online.
     */
    fun sendAcquainted(id: List<String>, online: Boolean) {
        "===========================".debugLog()
        "send acq called with: ${id}".debugLog()
        // Every item whose name appears in id is starred, in every shown file.
        acquaintedFlow.update { filesListcurr ->
            filesListcurr.map {
                it.copy(
                    items = it.items?.map { t ->
                        if (id.contains(t.name)) {
                            "item name ${t.name} - found in: ${it.metaData.trackName}".debugLog()
                            t.copy(isStarred = true)
                        } else {
                            "item name ${t.name} - NOT found in: ${it.metaData.trackName}".debugLog()
                            t
                        }

                    }
                )
            }
        }

        "Sending to server: $id".debugLog()
        viewModelScope.launch {
            app.wellavik.insertAcquaintedTrain(!online, this@SPOTrainPDFActivityViewModel, id)
        }


        "===========================".debugLog()
    }

    /**
     * For a part valid on day D, NONE gives D's files followed by D−1's, and NEXT gives D then
     * D+1. NEXT_REFRESH gives D then D+1 only while reloadFlow is true, otherwise D alone.
     * TOMORROW gives D+1 alone, YESTERDAY gives D−1 alone, and any other filter gives D alone.
     * Days never fetched add nothing.
     */
    fun updateCurrentFiles() {
        val mode = dateFilterFlow.value
        val currentFiles = filesByDay[selectedPart?.validForDay] ?: emptyList()
        val part = selectedPart ?: return
        val nextFiles = filesByDay[part.validForDay + 24 * 60 * 60 * 1000L] ?: emptyList()

        val prevFiles = filesByDay[part.validForDay - 24 * 60 * 60 * 1000L] ?: emptyList()
        val filtered =
            when (mode) {
                FilterType.NONE -> {
                    prevFiles
                }

                FilterType.NEXT -> {
                    nextFiles
                }

                FilterType.NEXT_REFRESH -> {
                    if (reloadFlow.value) {
                        nextFiles
                    } else {
                        emptyList()
                    }
                }
                FilterType.TOMORROW -> nextFiles
                FilterType.YESTERDAY -> prevFiles
                else -> emptyList()
            }
        // The selected day's files come first, followed by the neighbouring day's; tomorrow's and
        // yesterday's filters move the day on show (app.wellavik.updateValidityDate), so its files alone.
        val current = if (mode == FilterType.TOMORROW || mode == FilterType.YESTERDAY) filtered else currentFiles + filtered
        "Setting current: ${current.joinToString { it.toString() }}".debugLog()
        // The list is rebuilt from filesByDay and replaces the shown one entirely.
        acquaintedFlow.value = current
    }


    /**
     * This only records the filter; the shown list is not rebuilt here.
     */
    fun setFilterType(filterType: FilterType) {
        "Setting filter type: $filterType".debugLog()
        filterTypeFlow.value = filterType
    }

    fun applyDateFilter(dateFilterSelected: FilterType) {
        dateFilterFlow.value = dateFilterSelected
        // The download is awaited before the list is rebuilt, so the next day's files are already
        // in filesByDay when it is read.
        viewModelScope.launch {
            if (dateFilterSelected != FilterType.NONE) {
                downloadForCurrentPart()
            }
            updateCurrentFiles()
        }

    }

    /**
     * The day chosen from the PDF screen's menu or the panel's chips (NONE: the train's day,
     * TOMORROW, YESTERDAY): its documents are fetched once and shown (app.wellavik.updateValidityDate).
     */
    fun selectDay(filterType: FilterType) {
        // The filter is set before the coroutine starts, so readers of dateFilterState see the new
        // day at once.
        dateFilterFlow.value = filterType
        viewModelScope.launch { updateValidityDate(filterType, this@SPOTrainPDFActivityViewModel) }
    }

    /**
     * A null part returns before any state changes.
     */
    fun startDownload(part: TTPRequestFilePart?, online: Boolean, fileSchema: FileRequestHv?) {
        if (part == null) return
        // This is set even on repeated calls, so a later call can change what NEXT_REFRESH shows
        // without fetching again.
        reloadFlow.value = online
        if (this.downloadStarted) return
        this.downloadStarted = true
        this.selectedPart = part
        viewModelScope.launch {
            if (online && fileSchema != null) {
                lineNames = getLineNamesOnline(fileSchema)
            }
            // Runs even when line names were not fetched; downloadFiles then returns at once, and
            // updateCurrentFiles publishes an empty list.
            downloadFiles(part.validForDay)
            updateCurrentFiles()
        }
    }

    suspend fun handleSuccessFiles(urlResps: ArrayList<SPOMetaData>, day: Long) {
        "handleSuccessFiles${urlResps.joinToString { it.toString() }}".debugLog()
        val parsedFiles = downloader.downloadMultipleFiles(urlResps)
        Logger.i(LOG_TAG, "parsedFiles size${parsedFiles.size}")
        // The check runs before this batch is added, so emptiness is reported only when this batch
        // and every earlier one produced nothing.
        if (parsedFiles.isEmpty() && fileList.value.isEmpty()) {
            emptyFlow.value = true
        }
        // Downloads that yield no PDF content are dropped from the cache and from fileList.
        val validFiles = parsedFiles.filter { it.pdfContent != null }
        Logger.i(LOG_TAG,
            "handleSuccessFiles size${validFiles.size} valid for day: ${
                if (day == 0L) {
                    "N/A"
                } else {
                    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(day))
                }
            }"
        )
        "handleSuccessFiles${validFiles.size}".debugLog()
        val files =
            validFiles.map {
                AttachmentHolder(it.metaData, it.pdfContent ?: "", it.items)
            }
        Logger.w(LOG_TAG, "handleSuccessFiles adding files${validFiles.joinToString { it.toString() }}")
        // This overwrites any earlier list for the same day, while fileList below keeps appending,
        // so a refetched day is counted twice there.
        filesByDay[day] = files
        fileList.value += files
        val errors =
            parsedFiles.mapNotNull {
                if (it.error != null) {
                    it
                } else {
                    null
                }
            }
        if (errors.isNotEmpty()) {
        }
    }
}
