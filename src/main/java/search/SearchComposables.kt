/*
 * Builds the Compose search form and the SPO list that takes its place. SearchScreen lays out a
 * centred column whose lower half depends on a remembered focus flag. While the HV number field
 * has the focus, the history may show and the search button and favourites are hidden, unless the
 * HV number is already 12 characters long. SearchDialog hosts SPOTracksFragment under the route
 * "spo" and sends the back press to the caller.
 */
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
import app.search.screen.MultiActionHandler
import app.search.screen.SearchScreenState
import app.trainsearch.components.PrimaryButton
import app.trainsearch.search.FavoriteTrainList
import app.trainsearch.ui.CompanySection
import app.trainsearch.ui.HvHistorySection
import app.trainsearch.ui.HvNumberInput
import app.trainsearch.ui.SearchButton
import app.trainsearch.ui.TrainNumberInput
import cz.melterel.etd.model.database.tables.FavoriteTrain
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
        // Remembered so that the same FocusRequester survives recompositions; only HvNumberInput
        // receives it.
        val focusRequester = remember { FocusRequester() }
        // The flag lives in the composition, not in SearchScreenState, so it resets when
        // SearchScreen leaves the composition; HvNumberInput's focus callback is its only writer.
        val showHistory = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // Enabling the button and allowing its action both use the same test, so neither
                // works until a company is chosen.
                PrimaryButton("Seznam SPO", state.selectedCompany != null, ConditionalAction(state.selectedCompany != null, actions))
            }
            CompanySection(state, actions)
            Spacer(Modifier.height(16.dp))
            TrainNumberInput(state, actions)
            Spacer(Modifier.height(16.dp))
            HvNumberInput(state, actions, focusRequester) { focused -> showHistory.value = focused }
            Spacer(Modifier.height(16.dp))
            // The history shows only when the HV field has the focus and the state's
            // displayHistory is true.
            HvHistorySection(state, actions, showHistory.value && state.displayHistory)
            // For example, with the field focused and "12345" typed, the search button and
            // favourites are hidden; at 12 characters they show again, even while the field keeps
            // the focus.
            if (!showHistory.value || state.hvNumber.length == 12) {
                SearchButton(state, actions)
                Spacer(Modifier.height(16.dp))
                // Only favourites whose companyCode equals the chosen company's code are kept;
                // with no company chosen, the comparison is against null.
                @Suppress("UNCHECKED_CAST")
                val favoriteTrains = (state.favTrain as List<FavoriteTrain>).filter { it.companyCode == state.selectedCompany?.code }
                FavoriteTrainList(favoriteTrains, MultiActionHandler(state, 0, actions), actions.onDeleteHistory)
            }
        }
    }

    /** The chosen company's SPO list (SPOTracksFragment) in the search's place, until back ([onDismiss]). */
    @Composable
    fun SearchDialog(onDismiss: () -> Any?) {
        // While SearchDialog is composed, back calls onDismiss instead of leaving the screen;
        // onDismiss's return value is ignored.
        BackHandler { onDismiss() }
        FragmentRouteContent("spo") { SPOTracksFragment() }
    }
}
