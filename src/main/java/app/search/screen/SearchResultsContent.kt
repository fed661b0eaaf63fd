package app.search.screen

import N5.v0_2
import T.A0_2
import T.x0_2
import V.c1_2
import V.f0_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import callbacks.StateCallback
import cz.melterel.etd.common.Company
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.NetworkResult
import documents.ViewModelAction
import errors.ErrorComposables
import model.Train
import results.ResultsActions
import search.SearchComposables
import sizing.ScreenSize
import trainresults.TrainResultsComposables
import trains.TrainListComposables

/**
 * Renders the search area for one result: p1 is a NetworkResult or null, p2 the composer, p3 an
 * Int of change flags. It always returns Unit, and an open dialog replaces every other screen.
 */
class SearchResultsContent(
    val searchActions: SearchScreenActions,
    val actions: ResultsActions,
    val dialogOpen: f0_2,
    val resultState: f0_2,
    val chosenTrainState: f0_2,
    val trainNumberState: f0_2,
    val hvNumberState: f0_2,
    val companiesState: f0_2,
    val favTrainState: f0_2,
    val hvNumbersState: f0_2,
    val displayHistoryState: f0_2,
    val trainsState: ParcelableSnapshotMutableState<*>,
    val viewModel: SearchFragmentViewModel,
    val compact: Boolean,
    val online: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    // Never assigned, so the results screen always gets no documents.
    val vdDocsState: c1_2? = null

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val result = p1 as NetworkResult<*>?
        val composer = p2 as V.r_2
        val changed = (p3 as Number).toInt()
        // Empty low bits 0xE are filled with 4 or 2 from composer.g(result). The body is skipped
        // for composer.V() only when the masked flags equal 18 and composer.G() is true. For
        // example, changed 0 becomes 2 or 4, never 18, so the body runs.
        if ((((if ((changed and 0xE) == 0) changed or (if (composer.g(result)) 4 else 2) else changed) and 0x5B) == 18) &&
            composer.G()
        ) {
            composer.V()
        } else {
            val shape = p0.O_2.a
            val modifier: i0.q_2
            // Both branches end with 4f on small screens and 16f otherwise. Compact mode adds the
            // 1.0f and 0.7f wrappers, which the other branch replaces with c_2.c.
            if (this.compact) {
                composer.b0(-1342154026)
                modifier =
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.b(
                                androidx.compose.foundation.layout.c_2.d(i0.n_2.b, 1.0f),
                                0.7f,
                            ),
                            (composer.l(A0_2.a) as x0_2).n,
                            shape,
                        ),
                        if (ScreenSize.isSmall(composer)) 4f else 16f,
                    )
                composer.r(false)
            } else {
                composer.b0(-1341880668)
                modifier =
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c,
                            (composer.l(A0_2.a) as x0_2).n,
                            shape,
                        ),
                        if (ScreenSize.isSmall(composer)) 4f else 16f,
                    )
                composer.r(false)
            }
            // Column layout node
            val alignment = i0.b_2.n
            val measurePolicy = D.z_2.a(D.n_2.c, alignment, composer, 48)
            val compoundKey = composer.P
            val localMap = composer.n()
            val materialized = i0.a_2.d(composer, modifier)
            val factory = H0.l_2.b
            // Any other composer.a type calls V.s_2.K() and throws before any node value is
            // written.
            if (composer.a !is V.e_2) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, measurePolicy)
            V.s_2.W(composer, H0.l_2.d, localMap)
            val setCompoundKey = H0.l_2.f
            if (composer.O || composer.Q() != compoundKey) {
                q3.c_2.o(compoundKey, composer, compoundKey, setCompoundKey)
            }
            V.s_2.W(composer, H0.l_2.c, materialized)

            // This checks resultState, not p1. A non-Success state clears the selection even while
            // p1 is a Success, and it does so on every run of this body.
            val resultLoaded = (resultState.value as NetworkResult<*>?) is NetworkResult.Success
            val viewModel = this.viewModel
            if (!resultLoaded) {
                viewModel.selection = null
                viewModel.trainStore.selectedTrain.j(null)
            }
            val dialogOpen = this.dialogOpen
            if (dialogOpen.value as Boolean) {
                composer.b0(403038390)
                composer.b0(1814117561)
                val stateChanged = composer.g(dialogOpen)
                var remembered = composer.Q()
                // The StateCallback is rebuilt only when composer.g(dialogOpen) is true or Q()
                // returns V.n_2.a. Otherwise the earlier instance is reused.
                if (stateChanged || remembered === V.n_2.a) {
                    remembered = StateCallback(1, dialogOpen)
                    composer.l0(remembered)
                }
                val onDismiss = remembered as Function0<*>
                composer.r(false)
                SearchComposables.SearchDialog(onDismiss, composer, 0)
                composer.r(false)
            } else {
                composer.b0(403228916)
                val actions = this.actions
                val trainNumberState = this.trainNumberState
                val hvNumberState = this.hvNumberState
                if (result is NetworkResult.Success) {
                    composer.b0(403266395)
                    val data = result.data as List<*>
                    val vdDocsState = this.vdDocsState
                    // With no chosen train, the value from Ja.n_2.F0(data) is used, and it may be
                    // null.
                    val chosenTrain = chosenTrainState.value as Train?
                    val screenData =
                        TrainResultsScreenData(
                            trains = data,
                            vdDocs = if (vdDocsState != null) vdDocsState.value as NetworkResult<*>? else null,
                            chosenTrain = chosenTrain ?: Ja.n_2.F0(data) as Train?,
                            onNewSearchTrain = SearchStateCallback(viewModel, trainNumberState, hvNumberState, 0),
                            onTrainSelect = ViewModelAction(7, viewModel),
                        )
                    TrainResultsComposables.TrainResultsScreen(screenData, actions, false, composer, 8)
                    composer.r(false)
                } else if (result is NetworkResult.Failure) {
                    composer.b0(404138208)
                    ErrorComposables.ErrorScreen(
                        result.errorMessage,
                        null,
                        ViewModelCallback(viewModel, 0),
                        composer,
                        0,
                        2,
                    )
                    composer.r(false)
                } else if (result is NetworkResult.Loading) {
                    composer.b0(404386177)
                    android.support.v4.media.session.a_2.e(0, composer)
                    composer.r(false)
                } else {
                    // A non-null result other than Success, Failure or Loading closes its b0 and
                    // throws Ia.k_2(0), so only null reaches the search form or train list.
                    if (result != null) {
                        composer.b0(1814123366)
                        composer.r(false)
                        throw Ia.k_2(0)
                    }
                    composer.b0(404522143)
                    val empty = emptyList<Any?>()
                    val online = this.online
                    if (online) {
                        composer.b0(404557576)
                        val companyState = v0_2.x(viewModel.companyStore.selectedCompany, composer)
                        // These casts are non-nullable, so these states must hold non-null values
                        // here. Only favTrainState and trainsState may be null, and null becomes
                        // an empty list.
                        val companies = companiesState.value as List<Company>
                        val selectedCompany = companyState.value as Company?
                        val favTrain = favTrainState.value as List<*>?
                        val favTrainList = favTrain ?: empty
                        val hvNumbers = hvNumbersState.value as List<*>
                        val trainNumber = trainNumberState.value as String
                        val hvNumber = hvNumberState.value as String
                        val displayHistory = displayHistoryState.value as Boolean
                        SearchComposables.SearchScreen(
                            SearchScreenState(
                                companies,
                                selectedCompany,
                                favTrainList,
                                online,
                                hvNumbers,
                                hvNumber,
                                trainNumber,
                                displayHistory,
                            ),
                            searchActions,
                            composer,
                            8,
                        )
                        composer.r(false)
                    } else {
                        composer.b0(405426599)
                        val trains = trainsState.value as List<*>?
                        TrainListComposables.TrainList(trains ?: empty, actions, composer, 8)
                        composer.r(false)
                    }
                    composer.r(false)
                }
                composer.r(false)
            }
            // This pairs with f0() above. Every inner b0 has already been closed by its own
            // r(false).
            composer.r(true)
        }
        return Unit
    }
}
