package app.registration2

import B9.FragmentAction
import B9.FragmentCallback
import B9.FragmentListener
import B9.HostAction
import G8.HostCallback
import H8.FragmentHandler
import N5.v0_2
import androidx.compose.runtime.collectAsState
import Q8.RecordsContentLambda
import app.search.screen.ScreenActionCallback
import androidx.compose.material3.Scaffold
import Z7.EmptyAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.compose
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
import androidx.compose.ui.graphics.RectangleShape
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

    /**
     * Each arity casts value to a different type, so an arity paired with the wrong value fails
     * with ClassCastException. Every branch returns Unit, and any arity outside 0 to 4 falls to
     * the last branch.
     */
    override fun invoke(composerObject: Any, changedFlags: Any): Any {
        when (arity) {
            0 -> {
                // 0xb keeps bits 0, 1 and 3 of the flags. Flags 2 give 2 and may skip, while flags
                // 3 or 10 give 3 or 10 and always run the content.
                val composer = composerObject as Composer
                // Skip when the arguments are unchanged and the composer allows skipping
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceGroup(-1636132478)
                    val fragment = value as ComposeDialogFragment
                    // A new ScreenActionCallback is built only when composer.changed reports a change or
                    // the stored slot still holds the Composer.Empty marker. Otherwise the same action
                    // object is reused across recompositions.
                    val changed = composer.changed(fragment)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ScreenActionCallback(4, fragment)
                        composer.updateRememberedValue(remembered)
                    }
                    val action = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    DialogContentKt.DialogContent(6, composer, action, modifier)
                }
                return Unit
            }
            1 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // value must be an ArrayList here; it is handed unchanged to
                    // RecordsContentLambda.
                    AppThemeKt.AppTheme(
                        384,
                        composer,
                        composableLambda(composer, -1013123190, true, RecordsContentLambda(2, value as ArrayList<Any?>)),
                        false,
                        false
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose {
                    val modifier = Modifier.fillMaxSize().background(
                        colorResource(R.color.colorBackgroundBlue), RectangleShape
                    ).padding(16.dp)
                    Box(modifier) {
                    // value must be a three-argument function; it receives this scope, the
                    // composer and the literal 6.
                    val boxScope = this
                    (value as Function3<Any?, Any?, Any?, Any?>).invoke(boxScope, composer, 6)
                    }
                    }
                }
                return Unit
            }
            3 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose {
                    val host = value as WELLAVIKFragment
                    val availableTrainDetailsState = v0_2.v(host.viewModel.availableTrainDetails, composer)
                    val selectedTrainDetailsState = host.viewModel.selectedTrainDetails.collectAsState()
                    val selectedDiffRecordCountState = host.viewModel.selectedDiffRecordCount.collectAsState()
                    val isAllReadSwitchCheckedState = host.viewModel.isAllReadSwitchChecked.collectAsState()
                    val selectedNormalRecordCountState = host.viewModel.selectedNormalRecordCount.collectAsState()
                    val selectedReadFilterTypeState = host.viewModel.selectedReadFilterType.collectAsState()
                    val selectedFilterTypeState = host.viewModel.selectedFilterType.collectAsState()
                    val availableTrainDetails = availableTrainDetailsState.value
                    val selectedTrainDetails = selectedTrainDetailsState.value
                    val isAllReadSwitchChecked = isAllReadSwitchCheckedState.value
                    val selectedDiffRecordCount = selectedDiffRecordCountState.value
                    val selectedNormalRecordCount = selectedNormalRecordCountState.value
                    val selectedFilterType = selectedFilterTypeState.value
                    val selectedReadFilterType = selectedReadFilterTypeState.value
                    // This branch always builds the PDF state with NORMAL. The last branch instead
                    // derives the dialog state from the fragment arguments.
                    val dialogState = SPOXMLDialogState.NORMAL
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
                    composer.startReplaceGroup(-195346540)
                    // The three placeholders below are stored only while their slot holds the
                    // Composer.Empty marker. Nothing is compared against the host, so they are never
                    // rebuilt.
                    var firstRemembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstRemembered === empty) {
                        firstRemembered = EmptyAction(0)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    val ignoreNfcScan = firstRemembered as Function0<Unit>
                    var secondRemembered = composer.run { endReplaceGroup(); startReplaceGroup(-195345484); rememberedValue() }
                    if (secondRemembered === empty) {
                        secondRemembered = EmptyAction(0)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val cancelCurrentScan = secondRemembered as Function0<Unit>
                    var thirdRemembered = composer.run { endReplaceGroup(); startReplaceGroup(-195344646); rememberedValue() }
                    if (thirdRemembered === empty) {
                        thirdRemembered = EmptyCallback()
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    val emptyCallback = thirdRemembered as Function2<Any?, Any?, Unit>
                    composer.endReplaceGroup()
                    // These two host callbacks are created anew on every run of this branch,
                    // unlike the stored placeholders above.
                    val hostCallback = HostCallback(17, host)
                    val hostAction = HostAction(7, host)
                    val actions = WELLAVIKScreenActions(
                        ignoreNfcScan, cancelCurrentScan, emptyCallback, null, hostCallback, hostAction, null, 72
                    )
                    AppThemeKt.AppTheme(
                        384,
                        composer,
                        composableLambda(composer, 1172212474, true, XmlComposeLambda(state, 1, actions)),
                        false,
                        false
                    )
                    }
                }
                return Unit
            }
            4 -> {
                val composer = composerObject as Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose {
                    // value must be an SPOXMLDetailActivity; it is captured by the
                    // DetailContentLambda passed to Scaffold.
                    Scaffold(
                        content = { padding ->
                            DetailContentLambda(1, value as SPOXMLDetailActivity).invoke(padding, currentComposer, 0)
                        }
                    )
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerObject as Composer
                if (((changedFlags as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.compose {
                    // Reached for every arity other than 0 to 4, so value must be an
                    // SPOXMLDialogFragment.
                    val fragment = value as SPOXMLDialogFragment
                    val trainsState = SPOXMLDialogFragment.getSpoViewModel(fragment).spoDiffTrains.collectAsState()
                    // Lazy.value yields the same instance on every read, so the repeated reads
                    // below all observe one SPOXMLViewModel.
                    val spoXmlViewModelLazy = fragment.spoXmlViewModelLazy
                    val selectedDiffRecordsState =
                        (spoXmlViewModelLazy.value as SPOXMLViewModel).selectedDiffRecords.collectAsState()
                    val selectedNormalRecordsState =
                        (spoXmlViewModelLazy.value as SPOXMLViewModel).selectedNormalRecords.collectAsState()
                    val timestampState =
                        (fragment.mainViewModelLazy.value as MainXMLTTPViewModel).xmlState.timestamp.collectAsState()
                    val availableFilterTypeState =
                        (spoXmlViewModelLazy.value as SPOXMLViewModel).availableFilterType.collectAsState()
                    val currentFilterTypeState =
                        (spoXmlViewModelLazy.value as SPOXMLViewModel).currentFilterType.collectAsState()
                    val isLoadingState = (spoXmlViewModelLazy.value as SPOXMLViewModel).isLoading.collectAsState()
                    val arguments = fragment.arguments
                    // Missing arguments and a missing "initial_tab" key both give tab 0.
                    val initialTab = if (arguments != null) {
                        arguments.getInt("initial_tab", 0)
                    } else {
                        0
                    }

                    // Example: tab 1 gives NORMAL, tab 2 gives DIFF_DAY and tab 5 gives INITIAL.
                    val dialogState = when (initialTab) {
                        0 -> SPOXMLDialogState.INITIAL
                        1 -> SPOXMLDialogState.NORMAL
                        2 -> SPOXMLDialogState.DIFF_DAY
                        else -> SPOXMLDialogState.INITIAL // Default to INITIAL if the value is unknown
                    }

                    val isAllReadSwitchCheckedState =
                        (fragment.spoReadViewModelLazy.value as SPOReadViewModel).isAllReadSwitchChecked.collectAsState()
                    val diffDay = SPOXMLDialogState.DIFF_DAY
                    // DIFF_DAY reports the available filter type; every other state reports the
                    // current one.
                    val filterType =
                        if (dialogState == diffDay) availableFilterTypeState.value else currentFilterTypeState.value
                    // The current filter type only decides between NONE and the available type.
                    // Outside DIFF_DAY, a current value of NONE filters with NONE, and any other
                    // current value filters with availableFilterType.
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
                    // True for any non-zero tab, including unknown ones such as 5 that still map
                    // to INITIAL.
                    val hasInitialTab = initialTab != 0
                    val timestamp = timestampState.value
                    val isAllReadSwitchChecked = isAllReadSwitchCheckedState.value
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
                    // in this run, matching the list passed into the state above.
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
                        composableLambda(composer, 1843665766, true, SPOXMLScreenContent(state, actions, trainsState, isLoadingState)),
                        false,
                        false
                    )
                    }
                }
                return Unit
            }
        }
    }
}
