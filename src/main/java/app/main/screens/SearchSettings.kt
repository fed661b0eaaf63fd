package app.main.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.evmerio.TrainInfo
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.common.Company
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.network.NetworkResult
import intents.createPdfIntent
import intents.createXmlIntent
import searchdata.SearchMode

/**
 * The Compose train search (the drawer's "Jízdní řády", through [SearchSettingsRoute]): the
 * company, the train number and the searched trains (favourites, most searched first) while no
 * search result is on show; then the result the search view model posts: the trains found (a tap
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
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        when (val shown = result as NetworkResult<*>?) {
            is NetworkResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                FoundTrains(shown.data as List<TrainInfo>, monitorID, actionHandler)
                NewSearchButton(viewModel)
            }
            is NetworkResult.Failure -> {
                Text(shown.errorMessage, modifier = Modifier.padding(vertical = 8.dp))
                NewSearchButton(viewModel)
            }
            is NetworkResult.Loading -> CircularProgressIndicator()
            null -> SearchForm(viewModel, monitorID)
        }
    }
}

/** The search's inputs: company, train number, and the searched trains to search again. */
@Composable
private fun SearchForm(viewModel: SearchFragmentViewModel, offline: Boolean) {
    var trainNumber by rememberSaveable { mutableStateOf("") }
    val companies by viewModel.timetableLoader.companies.collectAsState()
    val selectedCompany by viewModel.timetableLoader.selectedCompany.collectAsState()
    val history by viewModel.uiState.historyLive.observeAsState()
    val search = { number: Int ->
        if (offline) viewModel.search(number) else viewModel.downloadTrain(number)
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (company in companies as List<Company>) {
            FilterChip(
                selected = company == selectedCompany,
                onClick = { viewModel.timetableLoader.selectCompany(company) },
                label = { Text(company.name) },
            )
        }
    }
    OutlinedTextField(
        value = trainNumber,
        onValueChange = { text -> trainNumber = text.filter(Char::isDigit) },
        label = { Text("Číslo vlaku") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth().testTag("trainNumber"),
    )
    Button(
        onClick = { trainNumber.toIntOrNull()?.let(search) },
        enabled = trainNumber.isNotEmpty(),
        modifier = Modifier.padding(vertical = 8.dp),
    ) { Text("Vyhledat") }
    @Suppress("UNCHECKED_CAST")
    val searched = (history as List<FavoriteTrain>?).orEmpty().sortedByDescending { it.numOfSearch }
    if (searched.isNotEmpty()) {
        Row {
            Text("Naposledy hledané vlaky", modifier = Modifier.weight(1f).padding(vertical = 12.dp))
            TextButton(onClick = viewModel::refreshData) { Text("Smazat") }
        }
        for (train in searched) {
            Text(
                train.trainNumber.toString(),
                modifier = Modifier.fillMaxWidth().clickable {
                    trainNumber = train.trainNumber.toString()
                    search(train.trainNumber)
                }.padding(vertical = 8.dp),
            )
        }
    }
}

/** The found trains, one row a train: a tap opens its XML timetable, the button its PDF. */
@Composable
private fun FoundTrains(trains: List<TrainInfo>, offline: Boolean, actions: PaIdentsActions) {
    if (trains.isEmpty()) {
        Text("Vlak nebyl nalezen", modifier = Modifier.padding(vertical = 8.dp))
        return
    }
    LazyColumn {
        items(trains) { train ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable {
                    if (offline) actions.onXMLClickOffline(train) else actions.onXMLClick(train)
                }.padding(vertical = 8.dp),
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("${train.type.orEmpty()} ${train.number ?: ""}")
                    Text("${train.via.orEmpty()} – ${train.destination.orEmpty()}")
                }
                TextButton(onClick = {
                    if (offline) actions.onOpenPDFClickOffline(train) else actions.onOpenPDFClick(train)
                }) { Text("PDF") }
            }
            HorizontalDivider()
        }
    }
}

/** Back to the search's inputs (the view model clears its result). */
@Composable
private fun NewSearchButton(viewModel: SearchFragmentViewModel) {
    Button(onClick = viewModel::startNewSearch, modifier = Modifier.padding(vertical = 8.dp)) {
        Text("Nové hledání")
    }
}

/** The search route's back (kept off by its route): the search's inputs again. */
internal fun SearchFragmentViewModel.returnToBossMain() = startNewSearch()

/**
 * What a found train's row opens from [context]: its XML timetable (online, or from its stored
 * file) or its PDF timetable; refreshVD searches the trains on show again (their VD data comes
 * with the online search).
 */
internal fun paIdentsActions(context: Context, viewModel: SearchFragmentViewModel) = PaIdentsActions(
    onXMLClickOffline = { context.startActivity(createXmlIntent(context, it, SearchMode.OFFLINE)) },
    onOpenPDFClickOffline = { context.startActivity(createPdfIntent(context, it)) },
    onOpenPDFClick = { context.startActivity(createPdfIntent(context, it)) },
    onXMLClick = { context.startActivity(createXmlIntent(context, it, SearchMode.ONLINE)) },
    refreshVD = { viewModel.trainsCache?.firstOrNull()?.number?.let(viewModel::downloadTrain) },
)
