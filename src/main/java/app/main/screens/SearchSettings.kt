package app.main.screens

import app.settings3.LambdaDispatcher
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import cz.melterel.etd.main_compose.search.OpenXMLViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.evmerio.NavigateToPDF
import app.evmerio.NavigateToXML
import androidx.compose.ui.platform.LocalContext
import app.search.screen.DialogStateSetter
import app.search.screen.SearchScreenActions
import app.search.screen.ValueSetter
import app.search.screen.SearchScreenContent2
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.HvHistoryRepository
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.evmerio.requestTrains
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import intents.createPdfIntent
import intents.createXmlIntent
import searchdata.SearchMode

/**
 * The Compose train search (the drawer's "Jízdní řády", through [SearchSettingsRoute]): the
 * search's states, which SearchScreenContent2 crossfades into SearchResultsContent by the result the
 * search view model posts (the form online, the stored trains offline, the trains found, the error,
 * progress, or the SPO list that the form opens). [monitorID] is the route's isOffline, [connected]
 * the compact layout.
 */
@Composable
internal fun SearchSettings(
    viewModel: SearchFragmentViewModel,
    settingsViewModel: SettingsFragmentViewModel,
    monitorID: Boolean,
    connected: Boolean,
    actionHandler: PaIdentsActions,
) {
    val context = LocalContext.current
    // the HV download's stored timetable opens as the PDF timetable, or the XML one, online
    LaunchedEffect(viewModel) { viewModel.downloadManager.eventSender.eventFlow.collect {
        if (it is NavigateToPDF) context.startActivity(createPdfIntent(context, it)) else if (it is NavigateToXML) context.startActivity(createXmlIntent(context, it)) } }
    val hvHistory = remember { HvHistoryRepository(DatabaseInstance.getInstance(context).hvHistory) }
    val uiState = viewModel.uiState
    val result = following(uiState.networkResults.value, remember { uiState.networkResults.asFlow() })
    val dialogOpen = rememberSaveable { mutableStateOf(false) }
    val chosenTrain = following(uiState.loadingLive.value, remember { uiState.loadingLive.asFlow() })
    // the typed numbers outlive a result on show; a new search clears them
    val trainNumber = rememberSaveable { mutableStateOf("") }
    val hvNumber = rememberSaveable { mutableStateOf("") }
    val companies = following(emptyList(), viewModel.timetableLoader.companies)
    val favTrain = following(uiState.historyLive.value, remember { uiState.historyLive.asFlow() })
    val hvNumbers = following(emptyList(), remember { hvHistory.getAllHistory() })
    val displayHistory = remember { mutableStateOf(true) }
    val actions = remember {
        SearchScreenActions(
            onOpenSpo = DialogStateSetter(1, dialogOpen as MutableState<Any?>),
            onSelectCompany = { code -> companies.value.firstOrNull { it.code == code }?.let { LambdaDispatcher(7, viewModel)(it) } },
            onSelectTrainNumber = ValueSetter(0, trainNumber),
            onDeleteHistory = viewModel::refreshData,
            // the HV search: the train's path by its number and the HV number, which keeps the HV
            // number in its history and the train among the company's searched trains
            onSearchTrain = { number, hv ->
                val manager = viewModel.downloadManager
                number.toIntOrNull()?.let { manager.scope.launch { manager.requestTrains(it, hv.orEmpty(), viewModel.timetableLoader.selectedCompany.value) } }
            },
            onHvNumber = ValueSetter(0, hvNumber),
        )
    }
    SearchScreenContent2(actions, actionHandler, result, dialogOpen, chosenTrain, trainNumber, hvNumber, companies, favTrain,
        hvNumbers, displayHistory, uiState.searchResults, viewModel, connected, !monitorID)(currentComposer, 0)
}

/** A state that takes each value of [source] (SearchResultsContent reads the search's states as MutableStates). */
@Composable
private fun <T> following(initial: T, source: Flow<T>): MutableState<T> {
    val state = remember { mutableStateOf(initial) }
    LaunchedEffect(source) { source.collect { state.value = it } }
    return state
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
