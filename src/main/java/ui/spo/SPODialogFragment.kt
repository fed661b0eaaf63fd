/*
 * Shows the SPO dialog as Compose content inside a dialog fragment sized to 90% of the display.
 * The fragment takes view models scoped to the activity and turns the SPO view model's flows into
 * Compose state. It sorts and filters the records from that state and packs the result into one
 * SPOXMLDialogState. User events go back through SpoXmlDialogActions, whose handlers receive this
 * fragment or its state, so they reach the same view models the dialog reads from.
 */
package ui.spo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spo.model.FilterType
import spo.model.SpoRecord
import app.ui.theme.AppTheme as JourneyPulseTheme

@AndroidEntryPoint
class SPODialogFragment : DialogFragment() {

    companion object {
        /**
         * Hands out the fragment's SPO view model; the composition fetches it once inside
         * remember, so recompositions keep using the same instance.
         */
        internal fun getSpoViewModel(fragment: SPODialogFragment): SPOXMLViewModel {
            return fragment.spoXmlViewModelStore
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to 90% of each screen dimension, so a 1080×2400 display gives 972×2160
        // pixels; both calls are skipped when there is no dialog.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            (resources.displayMetrics.heightPixels * 0.9).toInt()
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * All four view models are owned by the hosting activity, so this dialog shares their
     * instances with the rest of the screen and with the action classes.
     */
    val mainViewModelStore by activityViewModels<MainXMLTTPViewModel>()
    val spoXmlViewModelStore by viewModels<SPOXMLViewModel>({ requireActivity() })

    val currentLocationsViewModelStore by activityViewModels<SPOCurrentByLocationsViewModel>()
    val readViewModelStore by viewModels<SPOReadViewModel>({ requireActivity() })

    // Returns the root view for the fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // instead of to the ComposeView being detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JourneyPulseTheme {
                    val spoViewModel = remember {
                        getSpoViewModel(this@SPODialogFragment)
                    }
                    val spoDialogConfig = currentLocationsViewModelStore.dialogConfig

                    val spoList = spoViewModel.records.collectAsState()
                    val trains: State<List<String>> =
                        spoViewModel.trains.collectAsState(emptyList())

                    val validFrom = spoViewModel.validFrom.collectAsState()
                    val scrolled = spoViewModel.scrolled.collectAsState()
                    // The sorted list is recomputed when spoList or the dialog config changes; an
                    // empty list skips sorting, and a missing validFrom falls back to the current
                    // time.
                    val recordsWithFilterType = remember(key1 = spoList,key2 = spoDialogConfig) {
                        derivedStateOf {
                            if (spoList.value.isEmpty())
                                emptyList<SpoRecord>()
                            else
                                SPOLogic.sortRecordsByTypeAndValidFrom(spoList.value,validFrom.value ?: System.currentTimeMillis())
                        }
                    }
                    val configState = spoDialogConfig.collectAsState()

                    // Maps the dialog type to a forced filter: CANCELLED and NOTFORSALE pick their
                    // FilterType, and any other type yields null, which leaves the view model's
                    // filter in charge.
                    val specificType = remember(key1 = configState.value.type) {
                        derivedStateOf {
                            when (configState.value.type) {
                                FabMenuStateImpl.CANCELLED -> FilterType.CANCELLED
                                FabMenuStateImpl.NOTFORSALE -> FilterType.NO_SALE
                                else -> null
                            }
                        }
                    }

                    val asState = remember(key1 = spoViewModel) {
                        spoViewModel.filterTypeState.asStateFlow()
                    }
                    val filterTypeState = asState.collectAsState()
                    // With a forced type, only records of that type are kept; otherwise records
                    // must match the filter type the view model currently holds, so a NOTFORSALE
                    // dialog shows only NO_SALE records whatever that filter is.
                    val resultRecords = remember(key1 = recordsWithFilterType.value,key2 = specificType,key3 = asState) {
                        derivedStateOf {
                            if (specificType.value != null) {
                                recordsWithFilterType.value.filter { it.filterType == specificType.value }
                            } else {
                                recordsWithFilterType.value.filter { it.filterType == filterTypeState.value }
                            }
                        }
                    }

                    val lineStates = spoViewModel.railwayTrainTracker.lineStates.collectAsState()
                    val filterTypeAvailable = spoViewModel.filterTypeAvailable.collectAsState()

                    // Bundles everything the dialog draws; isAtEnd is true only when there are no
                    // line states and scrolled is false, while a missing validFrom falls back to
                    // now and a missing scrolled to false.
                    val dialogState = remember(
                        resultRecords,
                        trains.value,
                        spoDialogConfig,
                        lineStates.value.isEmpty(),
                        validFrom.value,
                        scrolled.value
                    ) {
                        derivedStateOf<SPOXMLDialogState> {
                            SPOXMLDialogState(
                                records = resultRecords.value,
                                lineNames = trains.value,
                                lineNamesStates = lineStates.value,
                                filterType = filterTypeState.value,
                                filterTypeAvailable = filterTypeAvailable.value!!,
                                isAtEnd = lineStates.value.isEmpty() && !scrolled.value,
                                dialogType = configState.value.type,
                                validForDay = validFrom.value ?: System.currentTimeMillis(),
                                alreadyScrolled = scrolled.value ?: false
                            )
                        }
                    }

                    // The actions are rebuilt on every recomposition, so the apply-filter action
                    // holds the filtered records and filter type of that moment and checks the
                    // records it is given against that list.
                    val actions = SpoXmlDialogActions(
                        onToggleRecord = RecordToggleAction(this@SPODialogFragment),
                        onDialogStateChange = DialogStateLambda(spoList,spoViewModel),
                        onDialogConfigChange = DialogConfigAction(this@SPODialogFragment),
                        onApplyFilter = FilterApplyAction(this@SPODialogFragment,resultRecords.value, dialogState.value.filterType)
                    )
                    // The lines and scrolled flows are collected again here with explicit initial
                    // values, which the content uses to choose between the placeholder and the
                    // full component.
                    SpoDialogContent(
                        dialogState = dialogState.value,
                        actions = actions,
                        allLinesState = spoViewModel.trains.collectAsState(initial = emptyList()),
                        scrolledState = spoViewModel.scrolled.collectAsState(initial = false)
                    )
                }
            }
        }
    }


    /**
     * Collects filterTypeStateView only while the view is at least STARTED, cancelling the
     * collection when it drops below that and starting it again on return.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getSpoViewModel(this@SPODialogFragment).filterTypeStateView.collect {
                }

            }

        }


    }

}
