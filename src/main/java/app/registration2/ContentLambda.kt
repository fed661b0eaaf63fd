/*
 * Renders one of six Compose screens from a single function object: arity picks the branch and
 * value supplies the host that the branch casts it to. Arity 0 shows DialogContent for a
 * ComposeDialogFragment, 1 wraps an ArrayList in RecordsContentLambda inside AppTheme, and 2 emits
 * a box node around a three-argument lambda. Arity 3 builds the WELLAVIK screen from a
 * WELLAVIKFragment's view model, 4 hands SPOXMLDetailActivity detail content to k3.b, and every
 * other arity builds the SPO XML dialog from an SPOXMLDialogFragment. Each branch casts
 * composerObject to V.r_2 and value to its expected type, so a mismatched pair fails with
 * ClassCastException. Every branch returns Unit.
 */
package app.registration2

import B9.FragmentAction
import B9.FragmentCallback
import B9.FragmentListener
import B9.HostAction
import G8.HostCallback
import H8.FragmentHandler
import N5.v0_2
import Q8.RecordsContentLambda
import S8.ScreenActionCallback
import T.k3
import Z7.EmptyAction
import android.util.Log
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import app.stations.XmlComposeLambda
import app.ui.common2.DialogContentKt
import app.ui.theme.AppThemeKt
import app.norravex.ui.DetailContentLambda
import p0.O_2
import app.wellavik.EmptyCallback
import app.wellavik.WELLAVIKFragment
import app.calendar.ui.WELLAVIKScreenActions
import app.calendar.ui.WELLAVIKScreenState
import spo.model.FilterType
import ui.spo.DialogAction
import ui.spo.FilteredRecordsAction
import app.registration2.SPOXMLDialogFragment
import ui.spo.SPOXMLDialogState
import ui.spo.SPOXMLScreenActions
import ui.spo.SPOXMLScreenContent
import ui.spo.SPOXMLScreenState

/**
 * Composable content lambdas; [arity] selects which content is emitted for [value].
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    @JvmField val arity: Int,
    @JvmField val value: Any
) : Function2<Any, Any, Any> {

    override fun invoke(composerObject: Any, changedFlags: Any): Any {
        when (arity) {
            0 -> {
                val composer = composerObject as V.r_2
                // Skip when the arguments are unchanged and the composer allows skipping
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = i0.n_2.b
                    composer.b0(-1636132478)
                    val fragment = value as ComposeDialogFragment
                    val changed = composer.g(fragment)
                    var remembered = composer.Q()
                    // A new ScreenActionCallback bound to the fragment is built and stored with l0
                    // only when g returns true for the fragment or Q returns V.n_2.a; otherwise
                    // the stored callback is reused as the action.
                    if (changed || remembered === V.n_2.a) {
                        remembered = ScreenActionCallback(4, fragment)
                        composer.l0(remembered)
                    }
                    val action = remembered as Function0<Unit>
                    composer.r(false)
                    DialogContentKt.DialogContent(6, composer, action, modifier)
                }
                return Unit
            }
            1 -> {
                val composer = composerObject as V.r_2
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // value must be an ArrayList; it reaches the records content through
                    // RecordsContentLambda with arity 2, and d0.d_2.c wraps that content before
                    // AppTheme receives it.
                    AppThemeKt.AppTheme(
                        384,
                        composer,
                        d0.d_2.c(-1013123190, RecordsContentLambda(2, value as ArrayList<Any?>), composer),
                        false,
                        false
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerObject as V.r_2
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // The modifier starts from layout.c_2.c, takes the colorBackgroundBlue
                    // resource color resolved through the composer, and is then passed with 16f to
                    // layout.a_2.k.
                    val modifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c,
                            L7.f_2.s(R.color.colorBackgroundBlue, composer),
                            O_2.a
                        ),
                        16f
                    )
                    val measurePolicy = D.u_2.e(i0.b_2.a, false)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = i0.a_2.d(composer, modifier)
                    val nodeConstructor = H0.l_2.b
                    // Emits the box node inline
                    if (composer.a !is V.e_2) {
                        V.s_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    // composer.O chooses between m(nodeConstructor) and o0(); on both paths the
                    // measure policy, local map and materialized modifier are then written with
                    // V.s_2.W.
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, measurePolicy)
                    V.s_2.W(composer, H0.l_2.d, localMap)
                    val setCompositeKeyHash = H0.l_2.f
                    // The compound key P, read before the node starts, is written only when O is
                    // true or when Q returns something other than that key.
                    if (composer.O || composer.Q() != compoundKey) {
                        q3.c_2.o(compoundKey, composer, compoundKey, setCompositeKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, materialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    (value as Function3<Any?, Any?, Any?, Any?>).invoke(boxScope, composer, 6)
                    composer.r(true)
                }
                return Unit
            }
            3 -> {
                val composer = composerObject as V.r_2
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val host = value as WELLAVIKFragment
                    // availableTrainDetails is read through v0_2.v, while the six other view model
                    // values go through v0_2.x; all seven are read before the screen state is
                    // built.
                    val availableTrainDetailsState = v0_2.v(host.viewModel.availableTrainDetails, composer)
                    val selectedTrainDetailsState = v0_2.x(host.viewModel.selectedTrainDetails, composer)
                    val selectedDiffRecordCountState = v0_2.x(host.viewModel.selectedDiffRecordCount, composer)
                    val isAllReadSwitchCheckedState = v0_2.x(host.viewModel.isAllReadSwitchChecked, composer)
                    val selectedNormalRecordCountState = v0_2.x(host.viewModel.selectedNormalRecordCount, composer)
                    val selectedReadFilterTypeState = v0_2.x(host.viewModel.selectedReadFilterType, composer)
                    val selectedFilterTypeState = v0_2.x(host.viewModel.selectedFilterType, composer)
                    val availableTrainDetails = availableTrainDetailsState.value
                    val selectedTrainDetails = selectedTrainDetailsState.value
                    val isAllReadSwitchChecked = isAllReadSwitchCheckedState.value
                    val selectedDiffRecordCount = selectedDiffRecordCountState.value
                    val selectedNormalRecordCount = selectedNormalRecordCountState.value
                    val selectedFilterType = selectedFilterTypeState.value
                    val selectedReadFilterType = selectedReadFilterTypeState.value
                    val dialogState = SPOXMLDialogState.NORMAL
                    // The arguments are positional, and their order differs from the reads above:
                    // isAllReadSwitchChecked comes before the two counts, and the dialog state
                    // sits between filter type and read filter type. The dialog state is fixed at
                    // NORMAL and the last two flags at false.
                    val state = WELLAVIKScreenState(
                        availableTrainDetails,
                        selectedTrainDetails,
                        isAllReadSwitchChecked,
                        selectedDiffRecordCount,
                        selectedNormalRecordCount,
                        selectedFilterType,
                        dialogState,
                        selectedReadFilterType,
                        false,
                        false
                    )
                    composer.b0(-195346540)
                    // Each of the three placeholder actions is created only when its slot returns
                    // V.n_2.a. Unlike arity 0, nothing is keyed on host, so each is built once per
                    // slot and reused for any later host.
                    var firstRemembered = composer.Q()
                    val empty = V.n_2.a
                    if (firstRemembered === empty) {
                        firstRemembered = EmptyAction(0)
                        composer.l0(firstRemembered)
                    }
                    val ignoreNfcScan = firstRemembered as Function0<Unit>
                    var secondRemembered = N6.u_2.h(composer, false, -195345484)
                    if (secondRemembered === empty) {
                        secondRemembered = EmptyAction(0)
                        composer.l0(secondRemembered)
                    }
                    val cancelCurrentScan = secondRemembered as Function0<Unit>
                    var thirdRemembered = N6.u_2.h(composer, false, -195344646)
                    if (thirdRemembered === empty) {
                        thirdRemembered = EmptyCallback()
                        composer.l0(thirdRemembered)
                    }
                    val emptyCallback = thirdRemembered as Function2<Any?, Any?, Unit>
                    composer.r(false)
                    // Only hostCallback and hostAction are bound to the fragment, and they are
                    // made anew on every pass; WELLAVIKScreenActions gets null in its fourth and
                    // seventh slots and 72 as its last argument.
                    val hostCallback = HostCallback(17, host)
                    val hostAction = HostAction(7, host)
                    val actions = WELLAVIKScreenActions(
                        ignoreNfcScan, cancelCurrentScan, emptyCallback, null, hostCallback, hostAction, null, 72
                    )
                    AppThemeKt.AppTheme(
                        384,
                        composer,
                        d0.d_2.c(1172212474, XmlComposeLambda(state, 1, actions), composer),
                        false,
                        false
                    )
                }
                return Unit
            }
            4 -> {
                val composer = composerObject as V.r_2
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // value must be an SPOXMLDetailActivity, whose detail content goes in the
                    // tenth argument; all earlier arguments are null or zero.
                    k3.b(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        d0.d_2.c(-163009892, DetailContentLambda(1, value as SPOXMLDetailActivity), composer),
                        composer, 805306368, 511
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerObject as V.r_2
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val fragment = value as SPOXMLDialogFragment
                    // Trains come from the SPO view model via getSpoViewModel. Selections, filter
                    // types and the loading state come from the SPOXMLViewModel lazy, the
                    // timestamp from MainXMLTTPViewModel, and the all-read switch from
                    // SPOReadViewModel.
                    val trainsState = v0_2.x(SPOXMLDialogFragment.getSpoViewModel(fragment).spoDiffTrains, composer)
                    val spoXmlViewModelLazy = fragment.spoXmlViewModelLazy
                    val selectedDiffRecordsState =
                        v0_2.x((spoXmlViewModelLazy.value as SPOXMLViewModel).selectedDiffRecords, composer)
                    val selectedNormalRecordsState =
                        v0_2.x((spoXmlViewModelLazy.value as SPOXMLViewModel).selectedNormalRecords, composer)
                    val timestampState =
                        v0_2.x((fragment.mainViewModelLazy.value as MainXMLTTPViewModel).xmlState.timestamp, composer)
                    val availableFilterTypeState =
                        v0_2.x((spoXmlViewModelLazy.value as SPOXMLViewModel).availableFilterType, composer)
                    val currentFilterTypeState =
                        v0_2.x((spoXmlViewModelLazy.value as SPOXMLViewModel).currentFilterType, composer)
                    val isLoadingState = v0_2.x((spoXmlViewModelLazy.value as SPOXMLViewModel).isLoading, composer)
                    val arguments = fragment.arguments
                    // A null arguments bundle and a bundle without initial_tab both give tab 0.
                    val initialTab = if (arguments != null) {
                        arguments.getInt("initial_tab", 0)
                    } else {
                        0
                    }

                    // Tab 0 and unknown tabs such as 3 or -1 give INITIAL, yet hasInitialTab below
                    // is true for every nonzero tab, unknown ones included.
                    val dialogState = when (initialTab) {
                        0 -> SPOXMLDialogState.INITIAL
                        1 -> SPOXMLDialogState.NORMAL
                        2 -> SPOXMLDialogState.DIFF_DAY
                        else -> SPOXMLDialogState.INITIAL // Default to INITIAL if the value is unknown
                    }

                    val isAllReadSwitchCheckedState =
                        v0_2.x((fragment.spoReadViewModelLazy.value as SPOReadViewModel).isAllReadSwitchChecked, composer)
                    val diffDay = SPOXMLDialogState.DIFF_DAY
                    // filterType is the available filter type in DIFF_DAY and the current filter
                    // type in INITIAL and NORMAL.
                    val filterType =
                        if (dialogState == diffDay) availableFilterTypeState.value else currentFilterTypeState.value
                    // Od.h_2.p receives NONE only outside DIFF_DAY when the current filter is
                    // NONE; every other case passes the available filter type, never the current
                    // one. Example: NORMAL with current NONE uses NONE, NORMAL with another
                    // current type uses the available type, and DIFF_DAY uses the available type
                    // whatever the current one is.
                    val filteredRecords = if (dialogState != diffDay) {
                        val selectedFilter = currentFilterTypeState.value
                        val none = FilterType.NONE
                        if (selectedFilter == none) {
                            Od.h_2.p(trainsState.value, none)
                        } else {
                            Od.h_2.p(trainsState.value, availableFilterTypeState.value)
                        }
                    } else {
                        Od.h_2.p(trainsState.value, availableFilterTypeState.value)
                    }
                    val size = trainsState.value.size
                    val filteredSize = filteredRecords.size
                    // Both Log.d calls run each time this branch renders, logging the list sizes
                    // before and after filtering and both filter types.
                    Log.d(
                        "SPOXMLDialogFragment",
                        "onCreateView with $dialogState  $filterType records: $size - filtered: $filteredSize"
                    )
                    val availableFilterType = availableFilterTypeState.value
                    val currentFilterType = currentFilterTypeState.value
                    Log.d("SPOXMLDialogFragment", "filter type available: $availableFilterType current: $currentFilterType")
                    val selectedNormalRecords = selectedNormalRecordsState.value
                    val selectedDiffRecords = selectedDiffRecordsState.value
                    val availableType = availableFilterTypeState.value
                    val hasInitialTab = initialTab != 0
                    val timestamp = timestampState.value
                    val isAllReadSwitchChecked = isAllReadSwitchCheckedState.value
                    // The state carries the filtered list, while the unfiltered trainsState object
                    // and isLoadingState go straight to SPOXMLScreenContent.
                    val state = SPOXMLScreenState(
                        filteredRecords,
                        selectedDiffRecords,
                        selectedNormalRecords,
                        filterType,
                        availableType,
                        dialogState,
                        hasInitialTab,
                        timestamp,
                        isAllReadSwitchChecked
                    )
                    // FilteredRecordsAction captures the filteredRecords and filterType computed
                    // in this pass; the other five actions are bound to the fragment alone.
                    val actions = SPOXMLScreenActions(
                        FilteredRecordsAction(fragment, filteredRecords, filterType),
                        FragmentCallback(7, fragment),
                        FragmentListener(5, fragment),
                        FragmentAction(18, fragment),
                        DialogAction(fragment),
                        FragmentHandler(2, fragment)
                    )
                    AppThemeKt.AppTheme(
                        384,
                        composer,
                        d0.d_2.c(1843665766, SPOXMLScreenContent(state, actions, trainsState, isLoadingState), composer),
                        false,
                        false
                    )
                }
                return Unit
            }
        }
    }
}
