package app.main.screens

import app.settings3.LambdaDispatcher
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import cz.melterel.etd.main_compose.search.OpenXMLViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import app.evmerio.NavigateToPDF
import app.evmerio.NavigateToXML
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.search.screen.SearchScreenState
import app.search.screen.ErrorDialogContent
import app.search.screen.TrainResultsScreenData
import trainresults.TrainResultsComposables
import androidx.compose.runtime.currentComposer
import app.trainsearch.search.FavoriteTrainList
import app.trainsearch.components.PrimaryButton
import app.trainsearch.search.TrainSearchActions
import app.trainsearch.ui.CompanySection
import app.trainsearch.ui.HvHistorySection
import app.trainsearch.ui.HvNumberInput
import app.trainsearch.ui.SearchButton
import app.trainsearch.ui.TrainNumberInput
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import cz.melterel.etd.model.database.tables.HvHistoryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import app.evmerio.requestTrains
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evmerio.TrainInfo
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.common.Company
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment
import intents.createPdfIntent
import intents.createXmlIntent
import searchdata.SearchMode

/**
 * The Compose train search (the drawer's "Jízdní řády", through [SearchSettingsRoute]): the
 * company, the train and HV numbers and the searched trains while no search result is on show; then the result the search view model posts: the trains found (a tap
 * opens the train's XML timetable, its PDF from the row's button), the error, or progress.
 * [monitorID] is the route's isOffline: offline the number is searched among the stored
 * timetables, online among the backend's activated trains. [connected] is not read.
 */
@Composable
internal fun SearchSettings(
    viewModel: SearchFragmentViewModel,
    settingsViewModel: SettingsFragmentViewModel,
    monitorID: Boolean,
    connected: Boolean,
    actionHandler: PaIdentsActions,
) {
    val result by viewModel.uiState.networkResults.observeAsState()
    val context = LocalContext.current
    // the HV download's stored timetable opens as the PDF timetable, or the XML one, online
    LaunchedEffect(viewModel) { viewModel.downloadManager.eventSender.eventFlow.collect {
        if (it is NavigateToPDF) context.startActivity(createPdfIntent(context, it)) else if (it is NavigateToXML) context.startActivity(createXmlIntent(context, it)) } }
    // the typed numbers outlive a result on show, as the first commit's search states do
    val trainNumber = rememberSaveable { mutableStateOf("") }
    val hvNumber = rememberSaveable { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        when (val shown = result as NetworkResult<*>?) {
            is NetworkResult.Success -> {
                val trains = shown.data as List<*>
                TrainResultsComposables.TrainResultsScreen(
                    TrainResultsScreenData(trains, null, trains.firstOrNull() as TrainInfo?, viewModel::startNewSearch, viewModel::selectTrain),
                    actionHandler, monitorID)
            }
            // the error and the way back to a new search
            is NetworkResult.Failure -> ErrorDialogContent(shown.errorMessage, null, viewModel::startNewSearch, 0, 0)(currentComposer, 0)
            is NetworkResult.Loading -> CircularProgressIndicator()
            null -> SearchForm(viewModel, monitorID, trainNumber, hvNumber)
        }
    }
}

/**
 * The search's inputs, laid out as the first commit's TrainSearchContent lays them out upright:
 * company, train number, HV number (its history while it has the focus), the search button and the
 * searched trains of the company. Its "Seznam SPO" row (once a company is chosen) shows the SPO
 * list (J56, SPOTracksFragment) in its place, until back.
 */
@Composable
private fun SearchForm(
    viewModel: SearchFragmentViewModel,
    offline: Boolean,
    trainNumber: MutableState<String>,
    hvNumber: MutableState<String>,
) {
    val spoList = rememberSaveable { mutableStateOf(false) }
    if (spoList.value) {
        BackHandler { spoList.value = false }
        FragmentRouteContent("spo") { SPOTracksFragment() }
        return
    }
    val context = LocalContext.current
    val hvHistory = remember { HvHistoryRepository(DatabaseInstance.getInstance(context).hvHistory) }
    val companies by viewModel.timetableLoader.companies.collectAsState()
    val selectedCompany by viewModel.timetableLoader.selectedCompany.collectAsState()
    val favourites by viewModel.uiState.historyLive.observeAsState()
    // read once each time the inputs show (a search stores its HV number while the result shows)
    val hvNumbers by produceState(emptyList<HvHistoryEntity>()) { value = hvHistory.getAllHistory().first() }
    val state = SearchScreenState(companies, selectedCompany, (favourites as List<*>?).orEmpty(), !offline,
        hvNumbers, hvNumber.value, trainNumber.value, true)
    val actions = remember { SearchFormActions(viewModel, hvHistory, trainNumber, hvNumber, offline, spoList) }
    val focusRequester = remember { FocusRequester() }
    val showHistory = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            PrimaryButton("Seznam SPO", selectedCompany != null) { if (selectedCompany != null) actions.showSpoList() }
        }
        CompanySection(state, actions)
        Spacer(Modifier.height(16.dp))
        TrainNumberInput(state, actions)
        Spacer(Modifier.height(16.dp))
        HvNumberInput(state, actions, focusRequester) { focused -> showHistory.value = focused }
        Spacer(Modifier.height(16.dp))
        HvHistorySection(state, actions, showHistory.value)
        if (!showHistory.value || state.hvNumber.length == 12) {
            SearchButton(state, actions)
            Spacer(Modifier.height(16.dp))
            @Suppress("UNCHECKED_CAST")
            val favoriteTrains = (state.favTrain as List<FavoriteTrain>).filter { it.companyCode == selectedCompany?.code }
            FavoriteTrainList(favoriteTrains, { number -> actions.onFavoriteSelected(state, number) }, actions::clearFavorites)
        }
    }
}

/**
 * The search form's actions over the search view model: the typed numbers, the company, and the
 * search (online the HV search of the train by its number and the HV number, or among the stored
 * timetables), which keeps the HV number in its history, and the SPO list ([spoList] on show).
 */
private class SearchFormActions(
    private val viewModel: SearchFragmentViewModel,
    private val hvHistory: HvHistoryRepository,
    private val trainNumber: MutableState<String>,
    private val hvNumber: MutableState<String>,
    private val offline: Boolean,
    private val spoList: MutableState<Boolean>,
) : TrainSearchActions {
    override fun onCompanySelected(company: Company) {
        LambdaDispatcher(7, viewModel)(company)
    }

    override fun onTrainNumberChange(value: String) {
        trainNumber.value = value.filter(Char::isDigit)
    }

    override fun onHvNumberChange(value: String) {
        hvNumber.value = value
    }

    override fun search(state: SearchScreenState) {
        val number = state.trainNumber.toIntOrNull() ?: return
        if (offline) {
            if (state.hvNumber.isNotEmpty()) viewModel.viewModelScope.launch { hvHistory.insertOrUpdateHistory(state.hvNumber) }
            viewModel.search(number)
        } else {
            // The HV search: the train's path by its number and the HV number, which keeps the HV
            // number in its history and the train among the company's searched trains.
            val manager = viewModel.downloadManager
            manager.scope.launch { manager.requestTrains(number, state.hvNumber, state.selectedCompany) }
        }
    }

    override fun onHvHistorySelected(entity: HvHistoryEntity) {
        hvNumber.value = entity.number
    }

    override fun onFavoriteSelected(state: SearchScreenState, trainNumber: Int) {
        this.trainNumber.value = trainNumber.toString()
        search(state.copy(trainNumber = this.trainNumber.value))
    }

    override fun clearFavorites() = viewModel.refreshData()

    override fun showSpoList() {
        spoList.value = true
    }
}

/** The search route's back (kept off by its route): the search's inputs again. */
internal fun SearchFragmentViewModel.returnToBossMain() = startNewSearch()

/**
 * What a found train's row opens from [context]: its XML timetable (online once [openXml] has
 * downloaded its files, or from its stored file) or its PDF timetable; refreshVD searches the trains on show again (their VD data comes
 * with the online search).
 */
internal fun paIdentsActions(context: Context, viewModel: SearchFragmentViewModel, openXml: OpenXMLViewModel) = PaIdentsActions(
    onXMLClickOffline = { context.startActivity(createXmlIntent(context, it, SearchMode.OFFLINE)) },
    onOpenPDFClickOffline = { context.startActivity(createPdfIntent(context, it)) },
    onOpenPDFClick = { viewModel.downloadTimetable(it, false, true) },
    // online the train's files are downloaded first (OpenDownloadedTimetable opens them)
    onXMLClick = openXml::download,
    refreshVD = { viewModel.trainsCache?.firstOrNull()?.number?.let(viewModel::downloadTrain) },
)

/**
 * Opens the XML timetable of the train whose files [openXml] has downloaded and stored (its file
 * name set by the download), as MainActivity opens it once its download shows the file; a failed
 * download tells why.
 */
@Composable
internal fun OpenDownloadedTimetable(context: Context, openXml: OpenXMLViewModel) {
    val file by openXml.file.collectAsState()
    val error by openXml.errorMessage.collectAsState()
    LaunchedEffect(file) {
        val train = openXml.train
        if (file != null && train != null) {
            openXml.file.value = null
            context.startActivity(createXmlIntent(context, train, SearchMode.ONLINE))
        }
    }
    LaunchedEffect(error) {
        if (error.isNotEmpty()) Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }
}
