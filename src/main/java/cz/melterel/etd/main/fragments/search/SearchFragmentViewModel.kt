/*
 * Runs the train search screen. It looks up a train number online through etdRepo's activation
 * request, or offline among the stored PDF and XML timetable files, and reports progress, status,
 * error text and results through one shared SearchStateHolder. The init block builds the
 * repositories, a favourites helper and an EvmerioViewModel that all write to that same uiState.
 * It then resets the search state and starts loading search data, favourite trains and a watcher
 * that reloads when stored files change. trainsCache holds the latest result list, and selectTrain
 * only picks from it, so a search has to fill it first.
 */
package cz.melterel.etd.main.fragments.search

import app.components.AppUtils

import app.evmerio.DataSource
import app.evmerio.FavTrainHelper as KeyBuilder
import app.evmerio.SearchStateHolder
import app.evmerio.IntValueProvider
import app.evmerio.TrainInfo
import app.evmerio.EvmerioViewModel

import app.di.SidePanelSettings

import app.flow.CompanyViewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.registration2.PreferencesHolder
import app.registration2.CompanyRepository

import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import app.evmerio.loadSearchData
import app.evmerio.loadFavTrains
import app.evmerio.clearFavTrains
import app.evmerio.loadTimetable
import app.evmerio.onlineSearch
import app.evmerio.offlineSearch
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException

import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.tables.HvHistoryRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.ISModelImages
import cz.melterel.etd.model.network.ISModelImagesOld
import cz.melterel.etd.model.network.ISModelXML
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.openid.JWTTokenBackupController
import cz.melterel.etd.model.repositories.FavoriteTrainsRepository
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.Repositories

import exceptions.CodedException
import exceptions.MissingDataException

import app.pdf.handlers.ApiRequestFactory

import retrofit2.HttpException

import java.net.ConnectException
import java.text.ParseException

class SearchFragmentViewModel(
    application: Application,
    databaseInstance: DatabaseInstance,
    preferencesHolder: PreferencesHolder,
    companyRepository: CompanyRepository,
    settingsSidePanelType: SidePanelSettings,
    private val hvSearchRepository: HvHistoryRepository,
    private val fileDao: FileDao,
    private val etdRepo: IETDRepository,
) : ViewModel() {
    /**
     * Handle cancelled by cancelDownload, which also sets it back to null so a second call does
     * nothing.
     */
    var job: Job? = null
    /**
     * Cleared to false at the start of every offline search (searchTrainOffline).
     */
    var isOnlineSearch: Boolean = false

    /** True from the start of an online search (onlineSearch) on. */
    var searching = false
    /**
     * Latest result list. null means reset or not yet searched. It is written by
     * searchTrainOffline and by the searchResults setter, and selectTrain reads it.
     */
    var trainsCache: List<TrainInfo>? = null

    /**
     * The online search's trains, which EvmerioViewModel hands over (app.callbacks.UiCallback kind
     * 1 sets this): they are the cache that selectTrain picks from.
     */
    var searchResults: List<Any?>
        get() = trainsCache.orEmpty()
        set(value) { trainsCache = value.filterIsInstance<TrainInfo>() }

    var lastSearchText: String? = ""

    /** The TR ident of the train the chosen-train card showed last (app.callbacks.UiCallback kind 2). */
    var lastItemId: String? = null

    /**
     * Main-dispatcher scope that runs the offline search body. It is separate from viewModelScope,
     * so onCleared cancels it explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    private val fileSjrRepository: FileSJRRepository
    private val zobRensatorRepository: ZobRensatorRepository
    private val fileXmlSjrRepository: FileXMLSJRRepository
    /**
     * Shared with downloadController and downloadManager, so progress, status and results from all
     * three land in the same holder.
     */
    val uiState: SearchStateHolder

    /**
     * Holds the last train number given to searchTrainOffline. It is written only after the number
     * passes the positive check.
     */
    val searchParams: IntValueProvider

    /**
     * The favourites helper, under the imported alias. Its own Main scope is cancelled in
     * onCleared.
     */
    val downloadController: KeyBuilder

    val userRepository: UserRepo
    val timetableLoader: CompanyViewModel
    val downloadManager: EvmerioViewModel

    private val api: ApiRequestFactory
    private val offlineSender: ISModelImagesOld
    private val onlineSender: ISModelImages
    private val xmlSender: ISModelXML

    /**
     * Order matters here. uiState and downloadController must exist before EvmerioViewModel
     * receives them, and startNewSearch must run only after uiState is assigned.
     */
    init {
        this.fileSjrRepository = FileSJRRepository(databaseInstance.fileDao)
        this.zobRensatorRepository = ZobRensatorRepository(databaseInstance.zobRensatorDao)
        this.fileXmlSjrRepository = FileXMLSJRRepository.getInstance(databaseInstance.fileXMLDao, databaseInstance.fileChunkDao)
        val favoriteTrainsRepository = FavoriteTrainsRepository(databaseInstance.favoriteTrainsDao)
        this.uiState = SearchStateHolder()
        this.searchParams = IntValueProvider()
        // The helper gets a fresh scope rather than viewModelScope, which is why onCleared cancels
        // downloadController.scope itself.
        this.downloadController = KeyBuilder(uiState, favoriteTrainsRepository, CoroutineScope(Dispatchers.Main))

        val jwtTokenBackupController = JWTTokenBackupController(application)
        this.userRepository = UserRepo(databaseInstance.userDao, jwtTokenBackupController)
        timetableLoader = CompanyViewModel(companyRepository, preferencesHolder, viewModelScope)

        api = ApiRequestFactory(Repositories(databaseInstance))
        offlineSender = ISModelImagesOld(etdRepo, api)
        onlineSender = ISModelImages(etdRepo, api)
        xmlSender = ISModelXML(etdRepo, api)
        FileSJRRepository(fileDao)
        MutableStateFlow<Any?>(null)
        MutableStateFlow<Any?>(null)

        // The last argument is the result callback. It casts the delivered value to a list and
        // assigns searchResults, whose setter keeps only the TrainInfo elements in trainsCache.
        this.downloadManager = EvmerioViewModel(
            viewModelScope,
            uiState,
            etdRepo,
            userRepository,
            fileXmlSjrRepository,
            fileSjrRepository,
            api,
            settingsSidePanelType,
            downloadController,
            hvSearchRepository,
            { searchResults = it as List<Any?> }
        )

        // Puts the state into NEW_SEARCH with empty results before any loading begins.
        startNewSearch()
        viewModelScope.launch {
            loadSearchData()
        }
        // Runs on the helper's own scope, so this load stops when onCleared cancels that scope.
        downloadController.scope.launch {
            downloadController.loadFavTrains()
        }
        // Suspends for the ViewModel's lifetime, because collectSearchFiles never completes on its
        // own.
        viewModelScope.launch {
            collectSearchFiles()
        }
    }


    /**
     * viewModelScope is cancelled by ViewModel itself. The two extra scopes created here must be
     * cancelled by hand.
     */
    override fun onCleared() {
        scope.cancel()
        downloadController.scope.cancel()
        super.onCleared()
    }

    fun log(msg: String) {
        Logger.i("SearchFragViewModel", msg)
    }

    /**
     * Keeps the saved (offline) trains current: whenever the stored PDF or XML timetables change,
     * they are loaded into the search state again.
     */
    suspend fun collectSearchFiles() {
        // merge reacts to a change in either table. collectLatest cancels a loadSearchData still
        // running from an older emission, so only the newest state is loaded.
        merge(fileSjrRepository.getAllFilesFlow(), fileXmlSjrRepository.getAllFilesFlow()).collectLatest { loadSearchData() }
    }

    /** Cancels the running search when the search starts anew (status NEW_SEARCH, SearchDownloadCallback). */
    fun cancelDownload() {
        Logger.i("SearchFragmentViewModel", "Cancle download called ")
        job?.cancel(null)
        job = null
    }

    /**
     * Clears the stored favourite trains on the helper's scope. The function returns before the
     * clearing finishes.
     */
    fun refreshData() {
        downloadController.scope.launch {
            downloadController.clearFavTrains()
        }
    }

    /**
     * Resets the screen for a new query. Progress and message flags go on, the cache and the
     * chosen train and network result are cleared, and the status becomes NEW_SEARCH.
     */
    fun startNewSearch() {
        log("New search called")
        uiState.setProgressLive(true)
        uiState.setMessageLive(true)
        trainsCache = null
        uiState.setLoadingLive(null)
        uiState.postNetworkResult(null)
        setStatus(DownloadStatus.NEW_SEARCH)
    }

    /**
     * Returns the activated trains, or null after any failure once the error has been posted. A
     * CancellationException is rethrown so that cancelling the coroutine still stops it.
     */
    suspend fun searchTrainOnline(trainNumber: Int): List<TrainInfo>? {
        try {
            // The current time in milliseconds is sent as the request time for the activation
            // lookup.
            val time = System.currentTimeMillis()
            return loadActivatedTrains(trainNumber, time)
        } catch (th: Exception) {
            if (th is CancellationException) throw th
            // HTTP 400 posts the same not-activated message text as handleError's
            // MissingDataException branch, with a space instead of the line break, and sets
            // NOT_FOUND.
            if (th is HttpException) {
                if (th.code() == 400) {
                    uiState.postNetworkResult(NetworkResult.Failure<Any?>("Trasa hledaného vlaku nebyla doposud aktivována, TJŘ nemůže být zobrazen. K aktivaci trasy dochází 18 hodin před odjezdem vlaku z výchozí stanice."))
                    setErrorMessage("Trasa hledaného vlaku nebyla doposud aktivována, TJŘ nemůže být zobrazen. K aktivaci trasy dochází 18 hodin před odjezdem vlaku z výchozí stanice.")
                    setStatus(DownloadStatus.NOT_FOUND)
                    return null
                }
            }
            handleError(th)
        }
        return null
    }

    @Throws(MissingDataException::class, ParseException::class)
    private suspend fun loadActivatedTrains(trainNumber: Int, time: Long): List<TrainInfo> {
        val response = etdRepo.sendActivationGetRequest(trainNumber, time)
        val trains = response!!.getTrains(trainNumber)
        log("For train number: $trainNumber it time: $time founded: ${trains.size}")
        if (trains.isEmpty()) {
            throw MissingDataException("No trains found")
        }
        return trains
    }


    /** SearchFragment's search while offline: among the stored timetables, through offlineSearch. */
    fun search(trainNumber: Int) = viewModelScope.launch { offlineSearch(trainNumber) }

    /** SearchFragment's search while online: the activated trains, through onlineSearch. */
    fun downloadTrain(trainNumber: Int) = viewModelScope.launch { onlineSearch(trainNumber) }

    /**
     * Resets the same UI state as startNewSearch but does not set NEW_SEARCH. A number below 1
     * returns right after the reset, so the screen is cleared without searching.
     */
    fun searchTrainOffline(trainNumber: Int) {
        isOnlineSearch = false
        uiState.setProgressLive(true)
        uiState.setMessageLive(true)
        trainsCache = null
        uiState.setLoadingLive(null)
        uiState.postNetworkResult(null)

        if (trainNumber < 1) {
            return  //skipping search
        }
        searchParams.value = trainNumber
        log("Searching train offline: $trainNumber")

        // mapFileEntities may return null, so orEmpty keeps the PDF side as an empty list. PDF
        // entries come before XML entries in the combined list.
        scope.launch {
            val files = fileSjrRepository.getAllFiles()
            val allXmlFiles = fileXmlSjrRepository.getAllFiles()
            val allFiles = AppUtils.mapFileEntities(files).orEmpty() + AppUtils.mapFileXmlEntities(allXmlFiles)

            // Fetch files that match the train number
            val trains = allFiles
                .filter { it.number == trainNumber }

            // Log the train numbers for debugging
            log("Found trains: ${trains.joinToString(", ") { it.number.toString() }}")

            // Update your UI with the results
            trainsCache = trains
            // DONE is set only for a non-empty result. An empty list is still posted as
            // Success and leaves the previous status in place.
            if (trains.isNotEmpty()) {
                setStatus(DownloadStatus.DONE)
            }

            // Runs before Success is posted, so the chosen train is already set when observers see
            // the result list.
            selectPreferredTrain(trains)
            uiState.postNetworkResult(NetworkResult.Success(trains))
            log("uiState spravne volano.")
        }
    }

    /**
     * Only schedules loadTimetable on downloadManager's scope and returns at once. skipVZ and
     * spoluprace are passed through unchanged.
     */
    fun downloadTimetable(train: TrainInfo, skipVZ: Boolean = false, spoluprace: Boolean = false) {
        Log.d("EvmerioViewModel", "downloadDataTimetable called with transaction id: ${downloadManager.transactionId}")
        downloadManager.scope.launch {
            downloadManager.loadTimetable(
                train,
                skipVZ,
                spoluprace
            )
        }
    }

    /**
     * Picks the first train with a valid activation. Example: for [invalid, valid, valid],
     * indexOfFirst gives 1. With none valid it gives -1, which is coerced to 0, and getOrNull
     * returns null for an empty list, so nothing is selected.
     */
    fun selectPreferredTrain(trains: List<TrainInfo>) {
        // Falls back to the first train when none has a valid activation
        val index: Int = trains.indexOfFirst { it.isActivationValid }.coerceAtLeast(0)
        if (index >= 0) {
            val trainChosen = trains.getOrNull(index)
            trainChosen?.let { selectTrain(it) }
        }
    }

    /**
     * The checks run in a fixed order. MissingDataException, CodedException and ConnectException
     * each set error text, NOT_FOUND and a Failure. Any other exception sets FAILED and a Failure
     * carrying its message, without setting error text.
     */
    private fun handleError(th: Exception) {
        log("Exception ${th.message}")
        if (th is MissingDataException) {
            setErrorMessage("Trasa hledaného vlaku nebyla doposud aktivována, TJŘ nemůže být zobrazen. \nK aktivaci trasy dochází 18 hodin před odjezdem vlaku z výchozí stanice.")
            setStatus(DownloadStatus.NOT_FOUND)
            uiState.postNetworkResult(NetworkResult.Failure<Any?>("Trasa hledaného vlaku nebyla doposud aktivována, TJŘ nemůže být zobrazen. \nK aktivaci trasy dochází 18 hodin před odjezdem vlaku z výchozí stanice."))
            return
        } else if (th is CodedException) {
            setErrorMessage("${th.message}")
            setStatus(DownloadStatus.NOT_FOUND)
            uiState.postNetworkResult(NetworkResult.Failure<Any?>("${th.message}"))
            return
        } else if (th is ConnectException) {
            setErrorMessage("Chyba připojení")
            setStatus(DownloadStatus.NOT_FOUND)
            uiState.postNetworkResult(NetworkResult.Failure<Any?>("Chyba připojení"))
            return
        }
        log("Data trains reqeust failed - Exception message: ${th.message}")
        setStatus(DownloadStatus.FAILED)
        uiState.postNetworkResult(NetworkResult.Failure<Any?>("${th.message}"))
    }

    /**
     * The download status is published through the holder's setStationsLive.
     */
    fun setStatus(status: DownloadStatus) {
        uiState.setStationsLive(status)
    }

    /**
     * Error text is published through the holder's setResultsLive.
     */
    fun setErrorMessage(msg: String) {
        uiState.setResultsLive(msg)
    }


    /**
     * Looks the argument up in trainsCache by equality and publishes the cached element as the
     * chosen train. If the cache is null or holds no equal train, nothing is published.
     */
    fun selectTrain(trainChosen: TrainInfo) {
        val trains = trainsCache
        val train = trains?.firstOrNull { it == trainChosen }
        Logger.i("Train", "Choosing train: ${train?.via} to ${train?.destination}")
        if (train != null) {
            uiState.setLoadingLive(train)
            train.vdData?.let {
                if (!it.items.isEmpty()) {
                    return
                }
            }
        }
    }

    /**
     * Pairs ETD (XML) entries with offline PDF entries that have the same validSince. Example:
     * offline [A(v1), B(v2)] and ETD [X(v1)] give [X marked BOTH with A's file name, B]. Matched
     * ETD objects are changed in place.
     */
    suspend fun combineFileLists(): List<TrainInfo> {
        // Load trains from the offline database
        val trainsOffline: MutableList<TrainInfo> =
            AppUtils.mapFileEntities(fileSjrRepository.getAllFiles())?.let { ArrayList(it) }
                ?: mutableListOf()

        // Load trains from the ETD
        val trainsEtd: List<TrainInfo> =
            AppUtils.mapFileXmlEntities(fileXmlSjrRepository.getAllFiles())

        // Loop through trainsEtd and check for matches in trainsOffline
        for (trainEtd in trainsEtd) {
            // Offline and ETD entries are paired only by the planned activation time (validSince). Each offline entry
            // is removed once it matches, so it can pair with at most one ETD entry.
            val matchingTrainOffline =
                trainsOffline.firstOrNull { it.validSince == trainEtd.validSince }

            // Removing the matched offline entry keeps it from pairing with a later ETD entry and
            // from appearing again in the result.
            if (matchingTrainOffline != null) {
                // Set the source to BOTH and assign the file name
                trainEtd.source = DataSource.BOTH
                trainEtd.filenamePDFOffline = matchingTrainOffline.fileName

                // Remove the train from trainsOffline
                trainsOffline.remove(matchingTrainOffline)
            }
        }

        // Combine remaining trainsEtd and trainsOffline
        return trainsEtd + trainsOffline
    }

    /**
     * Like combineFileLists, but limited to one train number and pairing by TrainInfo equality.
     * The result is the matched ETD entries, then the unmatched offline ones, then the unmatched
     * ETD ones. Example: offline [O1, O2] and ETD [E1] with O1 equal to E1 give [E1 as BOTH, O2].
     */
    suspend fun mergeTrainLists(trainNumber: Int): MutableList<TrainInfo> {
        // Load trains from the offline database
        val trainsOffline = filterFilesByTrain(trainNumber)

        // Load trains from the ETD
        val trainsEtd = loadXmlTrains(trainNumber)

        // Prepare to remove matched trains after the iteration
        val matchedTrainsEtd = ArrayList<TrainInfo>()
        // matchedTrainsEtd collects the offline entries of each pair, and matchedTrainsOffline
        // collects the ETD entries.
        val matchedTrainsOffline = ArrayList<TrainInfo>()
        val uniqueMatchedTrainsEtd = ArrayList<TrainInfo>()

        // Loop through trainsOffline and check for matches in trainsEtd
        for (trainOffline in trainsOffline) {
            // The loops are nested, so an offline entry equal to two ETD entries records two
            // pairs, and both ETD entries go into the matched list.
            for (trainEtd in trainsEtd) {
                if (trainOffline == trainEtd) {
                    // Set the source to BOTH and assign the file name
                    trainEtd.source = DataSource.BOTH
                    trainEtd.filenamePDFOffline = trainOffline.fileName

                    // Add to the list of matched trains
                    uniqueMatchedTrainsEtd.add(trainEtd)
                    matchedTrainsEtd.add(trainOffline)
                    matchedTrainsOffline.add(trainEtd)
                }
            }
        }

        // Remove matched trains from copies of the original lists
        val copyOfListEtd = trainsOffline.toMutableList()
        // copyOfListEtd is a copy of the offline list. Each remove drops only one equal element,
        // so duplicates that were not matched stay.
        for (train in matchedTrainsEtd) {
            copyOfListEtd.remove(train)
        }
        // copyOfListOffline is a copy of the ETD list, cut down by the ETD side of each pair.
        val copyOfListOffline = trainsEtd.toMutableList()
        for (train in matchedTrainsOffline) {
            copyOfListOffline.remove(train)
        }

        // Combine the matched trains and the remaining unique trains
        val mergedTrains = mutableListOf<TrainInfo>()
        mergedTrains.addAll(uniqueMatchedTrainsEtd)
        mergedTrains.addAll(copyOfListEtd)
        mergedTrains.addAll(copyOfListOffline)

        return mergedTrains
    }

    /**
     * Returns the offline PDF entries with the given number. A null mapping result gives an empty
     * list.
     */
    private suspend fun filterFilesByTrain(trainNumber: Int): MutableList<TrainInfo> {
        // Load trains from the offline database
        val trainsOffline = AppUtils.mapFileEntities(fileSjrRepository.getAllFiles())

        // Filter trains by train number from the offline database
        val filteredTrainsEtd: MutableList<TrainInfo> = ArrayList()
        trainsOffline?.forEach { trainInfo ->
            if (trainInfo.number == trainNumber) {
                filteredTrainsEtd.add(trainInfo)
            }
        }

        return filteredTrainsEtd
    }

    /**
     * Returns the ETD (XML) entries with the given number, read fresh from the repository on each
     * call.
     */
    private suspend fun loadXmlTrains(trainNumber: Int): MutableList<TrainInfo> {
        // Load trains from the ETD
        val fetchedFilesXml = fileXmlSjrRepository.getAllFiles()
        val trainsEtd = AppUtils.mapFileXmlEntities(fetchedFilesXml)

        // Filter trains by train number from ETD
        val filteredTrainsEtd : MutableList<TrainInfo> = mutableListOf()
        trainsEtd.forEach { trainInfo ->
            if (trainInfo.number == trainNumber) {
                filteredTrainsEtd.add(trainInfo)
            }
        }

        return filteredTrainsEtd
    }
}
