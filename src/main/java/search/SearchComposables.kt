package search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.main.screens.FragmentRouteContent
import app.search.screen.ConditionalAction
import app.search.screen.SearchScreenActions
import app.search.screen.StateValueDispatcher
import app.search.screen.SearchScreenState
import app.trainsearch.components.PrimaryButton
import app.trainsearch.search.FavoriteTrainList
import app.trainsearch.search.TrainSearchActions
import app.trainsearch.ui.CompanySection
import app.trainsearch.ui.HvHistorySection
import app.trainsearch.ui.HvNumberInput
import app.trainsearch.ui.SearchButton
import app.trainsearch.ui.TrainNumberInput
import cz.melterel.etd.common.Company
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment

/** The Compose search's form and its SPO list (SearchResultsContent draws them). */
object SearchComposables {
    /**
     * The search's inputs, upright: "Seznam SPO" (once a company is chosen), company, train number,
     * HV number (its history while it has the focus), the search button and the searched trains of
     * the chosen company.
     */
    @Composable
    fun SearchScreen(state: SearchScreenState, actions: SearchScreenActions) {
        val inputs = remember(actions) { FormActions(actions) }
        val focusRequester = remember { FocusRequester() }
        val showHistory = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                PrimaryButton("Seznam SPO", state.selectedCompany != null, ConditionalAction(state.selectedCompany != null, actions))
            }
            CompanySection(state, inputs)
            Spacer(Modifier.height(16.dp))
            TrainNumberInput(state, inputs)
            Spacer(Modifier.height(16.dp))
            HvNumberInput(state, inputs, focusRequester) { focused -> showHistory.value = focused }
            Spacer(Modifier.height(16.dp))
            HvHistorySection(state, inputs, showHistory.value && state.displayHistory)
            if (!showHistory.value || state.hvNumber.length == 12) {
                SearchButton(state, inputs)
                Spacer(Modifier.height(16.dp))
                @Suppress("UNCHECKED_CAST")
                val favoriteTrains = (state.favTrain as List<FavoriteTrain>).filter { it.companyCode == state.selectedCompany?.code }
                FavoriteTrainList(favoriteTrains, { number -> inputs.onFavoriteSelected(state, number) }, inputs::clearFavorites)
            }
        }
    }

    /** The chosen company's SPO list (J56, SPOTracksFragment) in the search's place, until back ([onDismiss]). */
    @Composable
    fun SearchDialog(onDismiss: () -> Any?) {
        BackHandler { onDismiss() }
        FragmentRouteContent("spo") { SPOTracksFragment() }
    }
}

/** The form's inputs through the search screen's actions. */
private class FormActions(private val actions: SearchScreenActions) : TrainSearchActions {
    override fun onCompanySelected(company: Company) = actions.onSelectCompany(company.code)
    override fun onTrainNumberChange(value: String) = actions.onSelectTrainNumber(value)
    override fun onHvNumberChange(value: String) = actions.onHvNumber(value)
    override fun search(state: SearchScreenState) = StateValueDispatcher(true, state, actions)()
    override fun onHvHistorySelected(entity: HvHistoryEntity) = actions.onHvNumber(entity.number)
    override fun onFavoriteSelected(state: SearchScreenState, trainNumber: Int) {
        actions.onSelectTrainNumber(trainNumber.toString())
        actions.onSearchTrain(trainNumber.toString(), state.hvNumber)
    }
    override fun clearFavorites() = actions.onDeleteHistory()
    override fun showSpoList() = actions.onOpenSpo()
}
