/*
 * Draws the search tab as one Column whose content depends on state. An open dialog shows the
 * search dialog. Otherwise the p1 result picks train results on Success, an error screen on
 * Failure and a spinner on Loading. A null result shows the search form when online or the saved
 * train list when offline. The method takes the result, a Composer and a changed mask, skips when
 * nothing changed, and otherwise reads its MutableState fields during composition. It also clears
 * the view model's last item id and posts null loading whenever resultState does not hold a
 * Success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.search.screen

import androidx.compose.runtime.collectAsState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState as f0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.compose
import cz.melterel.etd.common.Company
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.NetworkResult
import app.callbacks.CallbackHandler
import errors.ErrorComposables
import app.evmerio.TrainInfo
import app.ui.actions.PaIdentsActions as ResultsActions
import app.ui.common.ComposeHelpers
import app.imagepicker.ScreenComponents
import androidx.compose.material3.CircularProgressIndicator
import search.SearchComposables
import trainresults.TrainResultsComposables

/**
 * compact and online are fixed for each instance. Each state field is read through a cast of its
 * value, so it must hold the type named where it is used.
 */
class SearchResultsContent(
    val searchActions: SearchScreenActions,
    val actions: ResultsActions,
    val dialogOpen: f0_2<*>,
    val resultState: f0_2<*>,
    val chosenTrainState: f0_2<*>,
    val trainNumberState: f0_2<*>,
    val hvNumberState: f0_2<*>,
    val companiesState: f0_2<*>,
    val favTrainState: f0_2<*>,
    val hvNumbersState: f0_2<*>,
    val displayHistoryState: f0_2<*>,
    val trainsState: f0_2<*>,
    val viewModel: SearchFragmentViewModel,
    val compact: Boolean,
    val online: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    // Never assigned, so the results screen always gets no documents.
    val vdDocsState: State<*>? = null

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // p1 may be null. resultState is read on its own further down, so the two can differ.
        val result = p1 as NetworkResult<*>?
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // If bits 1 to 3 of changed are 0, the result's change status is merged in (4 if changed,
        // 2 if not). Example: changed 16 with an unchanged result gives 18, and 18 and 0x5B is 18,
        // so the body skips when the composer is skipping. changed 0 gives 2, so the body is
        // composed.
        if ((((if ((changed and 0xE) == 0) changed or (if (composer.changed(result)) 4 else 2) else changed) and 0x5B) == 18) &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val shape = RectangleShape
            var small = false
            composer.compose { small = ScreenComponents.isMobile() }
            val modifier: Modifier
            // Both branches end with 4f on small screens and 16f otherwise. Compact mode adds the
            // 1.0f and 0.7f wrappers, which the other branch replaces with fillMaxSize.
            if (this.compact) {
                composer.startReplaceGroup(-1342154026)
                modifier =
                    Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                        .background((composer.consume(LocalColorScheme) as ColorScheme).background, shape)
                        .padding((if (small) 4f else 16f).dp)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1341880668)
                modifier =
                    Modifier.fillMaxSize()
                        .background((composer.consume(LocalColorScheme) as ColorScheme).background, shape)
                        .padding((if (small) 4f else 16f).dp)
                composer.endReplaceGroup()
            }
            // Column layout node
            val alignment = Alignment.CenterHorizontally
            // Children stack from the top and are centred horizontally.
            val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, alignment)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is materialized against this composer before it is set on the node
            // below.
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Any other applier type calls invalidApplier() and throws before any node value is
            // written.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // Opens the layout node that endNode closes at the end of this branch. Every path
            // between must keep its replace groups balanced.
            composer.startReusableNode()
            // On first insertion the node is created from the factory. On recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes a value only when inserting or when it differs from the stored
            // one.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash follows the same rule by hand, comparing against the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                composer.updateRememberedValue(compoundKey)
                composer.apply(compoundKey, setCompoundKey)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // This reads resultState, not the p1 result. When it is not a Success, the last item
            // id is cleared and null is posted to loadingLive each time this runs.
            val resultLoaded = (resultState.value as NetworkResult<*>?) is NetworkResult.Success
            val viewModel = this.viewModel
            if (!resultLoaded) {
                viewModel.lastItemId = null
                viewModel.uiState.loadingLive.postValue(null)
            }
            val dialogOpen = this.dialogOpen
            // dialogOpen must hold a Boolean. While it is true, none of the result screens or the
            // form are drawn.
            if (dialogOpen.value as Boolean) {
                composer.startReplaceGroup(403038390)
                composer.startReplaceGroup(1814117561)
                val stateChanged = composer.changed(dialogOpen)
                var remembered = composer.rememberedValue()
                // The DialogStateReset is rebuilt only when composer.g(dialogOpen) is true or Q()
                // returns Composer.Empty. Otherwise the earlier instance is reused.
                if (stateChanged || remembered === Composer.Empty) {
                    // Kind 1 with dialogOpen is handed to SearchDialog as its dismiss action.
                    remembered = DialogStateReset(1, dialogOpen as f0_2<Boolean>)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.compose { SearchComposables.SearchDialog(onDismiss) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(403228916)
                val actions = this.actions
                val trainNumberState = this.trainNumberState
                val hvNumberState = this.hvNumberState
                // Branches on the p1 result, and each case wraps its screen in its own replace
                // group.
                if (result is NetworkResult.Success) {
                    composer.startReplaceGroup(403266395)
                    // data must be a List, and its first element a TrainInfo or null when used as
                    // the chosen train.
                    val data = result.data as List<*>
                    val vdDocsState = this.vdDocsState
                    // With no chosen train, the value from data.firstOrNull() is used, and it may be
                    // null.
                    val chosenTrain = chosenTrainState.value as TrainInfo?
                    val screenData =
                        TrainResultsScreenData(
                            trains = data,
                            vdDocs = if (vdDocsState != null) vdDocsState.value as NetworkResult<*>? else null,
                            chosenTrain = chosenTrain ?: data.firstOrNull() as TrainInfo?,
                            onNewSearchTrain = SearchResetAction(viewModel, trainNumberState as f0_2<Any?>, hvNumberState as f0_2<Any?>, 0),
                            onTrainSelect = CallbackHandler(7, viewModel),
                        )
                    composer.compose { TrainResultsComposables.TrainResultsScreen(screenData, actions, false) }
                    composer.endReplaceGroup()
                } else if (result is NetworkResult.Failure) {
                    composer.startReplaceGroup(404138208)
                    // The button callback is SearchClickAction kind 0 on the view model, and the
                    // detail is always null here.
                    composer.compose { ErrorComposables.ErrorScreen(
                        result.errorMessage,
                        null,
                        SearchClickAction(viewModel, 0),
                    ) }
                    composer.endReplaceGroup()
                } else if (result is NetworkResult.Loading) {
                    composer.startReplaceGroup(404386177)
                    composer.compose { CircularProgressIndicator() }
                    composer.endReplaceGroup()
                } else {
                    // A non-null result other than Success, Failure or Loading closes its b0 and
                    // throws NoWhenBranchMatchedException, so only null reaches the search form or train list.
                    if (result != null) {
                        composer.startReplaceGroup(1814123366)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(404522143)
                    // Shared empty fallback for a null favourite list or a null offline train
                    // list.
                    val empty = emptyList<Any?>()
                    val online = this.online
                    // online is fixed for each instance: true shows the search form, false the
                    // saved train list.
                    if (online) {
                        composer.startReplaceGroup(404557576)
                        lateinit var companyState: State<*>
                        // The selected company is collected as State from the view model's flow,
                        // so new values compose this body again.
                        composer.compose { companyState = viewModel.timetableLoader.selectedCompany.collectAsState() }
                        // A wrong type, or null for a non-null cast, throws ClassCastException or
                        // NullPointerException here.
                        val companies = companiesState.value as List<Company>
                        val selectedCompany = companyState.value as Company?
                        val favTrain = favTrainState.value as List<*>?
                        val favTrainList = favTrain ?: empty
                        val hvNumbers = hvNumbersState.value as List<*>
                        val trainNumber = trainNumberState.value as String
                        val hvNumber = hvNumberState.value as String
                        val displayHistory = displayHistoryState.value as Boolean
                        // The state is rebuilt on each composition. Arguments are positional, and
                        // hvNumber comes before trainNumber in SearchScreenState.
                        composer.compose { SearchComposables.SearchScreen(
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
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(405426599)
                        // A null list is replaced by the empty one.
                        val trains = trainsState.value as List<*>?
                        composer.compose { ComposeHelpers.TrainSearchList(trains ?: empty, actions) }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode. The throwing branch leaves before
            // reaching it.
            composer.endNode()
        }
        return Unit
    }
}
