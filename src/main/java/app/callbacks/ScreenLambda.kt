/*
 * Draws one of six small Compose contents, chosen by variant, as a composable lambda over a
 * Composer and a change mask: the SPO tracks screen, a dialog's close button, a tinted rotate
 * icon, a button that runs a captured action, a route's title, and the PDF screen's content handed
 * to showContent. Each branch casts captured to the one type it needs, so a variant paired with
 * the wrong object fails with a ClassCastException when drawn. The private extensions at the end
 * give the branches readable names for view-model fields.
 */
package app.callbacks

import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.compose
import app.dialogs.ComposableHolder
import app.flow.Screen
import app.spo.ui.CloseDialogAction
import app.spo.ui.SpoComposables
import app.tasks3.UiHelpers
import app.ui.callbacks2.CallbackAdapter
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment
import cz.melterel.etd.spo.ui.fragments.SPOTracksUI
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import kotlinx.coroutines.flow.flowOf
import spo.model.FilterType
import app.callbacks.ForwardingAction as ClickDispatcher

/**
 * Variants 0 to 4 have their own branch, and every other value, negative ones included, reaches
 * the PDF branch; captured is the only input that branch reads.
 */
class ScreenLambda(@JvmField val variant: Int, @JvmField val captured: Any?) : Function2<Composer, Int, Unit> {

    /**
     * The skip test keeps bits 0, 1 and 3 of changedArg (mask 11), and only a masked value of
     * exactly 2 gives 0 after the xor. For example, changedArg 2 gives 2 xor 2 = 0, so the branch
     * skips while composer.skipping is true, but 3 gives 1 and 10 gives 8, so both compose.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Composer, changedArg: Int) {
        // Each branch skips its content when nothing changed and the composer allows skipping
        when (this.variant) {
            0 -> {
                val composer = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer.skipping) {
                    composer.compose { UiHelpers.SpoTracksScreen((captured as SPOTracksFragment).viewModelLazy.value) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer2 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer2.skipping) composer2.compose {
                    // remember has no key here, so the CloseDialogAction is built on the first
                    // composition and that instance, with the state captured then, is kept
                    // afterwards.
                    val function0 = remember { CloseDialogAction(0, captured as MutableState<Boolean>) }
                    Button(function0, content = SpoComposables.buttonContent)
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            2 -> {
                val composer3 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer3.skipping) composer3.compose {
                    val color = LocalContentColor.current
                    Icon(captured as ImageVector, "Rotate Right", tint = color)
                } else {
                    composer3.skipToGroupEnd()
                }
            }
            3 -> {
                val composer4 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer4.skipping) composer4.compose {
                    val function03 = captured as () -> Unit
                    // The remember is keyed on the captured function: a different function gives a
                    // new dispatcher with action id 2, and the same one keeps the remembered
                    // dispatcher.
                    val function04 = remember(function03) { ClickDispatcher(function03, 2) }
                    Button(function04, content = ComposableHolder.lambdaA as @Composable RowScope.() -> Unit)
                } else {
                    composer4.skipToGroupEnd()
                }
            }
            4 -> {
                val composer5 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer5.skipping) composer5.compose {
                    val title = (captured as Screen).title
                    val textSize = 16.sp
                    val fontWeight = FontWeight.Bold
                    Text(title, color = UiHelpers.getColor(R.color.color_cdt_blue), fontSize = textSize, fontWeight = fontWeight)
                } else {
                    composer5.skipToGroupEnd()
                }
            }
            else -> {
                val composer6 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer6.skipping) composer6.compose {
                    val pdfActivity = captured as PDFActivity
                    val filterState = pdfActivity.trainViewModel.filterFlow.collectAsStateWithLifecycle()
                    val etcsController = pdfActivity.pdfViewModel.etcsController
                    // etcsState stays null when the view model has no ETCS controller or the
                    // controller gives no status LiveData, and then only the preference decides
                    // etcsDisabled below.
                    var etcsState: State<Boolean?>? = null
                    val liveData: LiveData<Boolean>? = etcsController?.statusLiveData
                    if (liveData != null) {
                        etcsState = liveData.observeAsState(true)
                    }
                    val bool = pdfActivity.pdfViewModel.visibilityFlow.collectAsStateWithLifecycle(null).value
                    // The state starts at null before the flow emits, and null counts as visible.
                    val visible = if (bool != null) bool else true
                    val stateValue = pdfActivity.pdfViewModel.stateLiveData.observeAsState(false).value == true
                    // The preference key is read with true as its default, so an absent
                    // "allow_etcs" never disables. For example, with no controller and no stored
                    // key the result is false || !true = false. With a controller whose LiveData
                    // has not emitted yet, observeAsState(true) yields true, so etcsDisabled is
                    // true.
                    val etcsDisabled = (etcsState != null && etcsState.value == true) || !pdfActivity.getSharedPreferences("shared_pref_2", 0).getBoolean("allow_etcs", true)
                    val filterType = filterState.value as FilterType
                    val pdfActivity2 = captured as PDFActivity
                    // The CallbackAdapter of kind 8 over the same activity is built anew on each
                    // composition and passed with the four values read above.
                    pdfActivity2.showContent(stateValue, etcsDisabled, filterType, visible, CallbackAdapter(8, pdfActivity2))
                } else {
                    composer6.skipToGroupEnd()
                }
            }
        }
    }
}

/** The SPO tracks screen over its view model, as SPOTracksFragment draws it (variant 0). */
@Composable
private fun UiHelpers.SpoTracksScreen(vm: SPOTracksViewModel) = SPOTracksUI(
    spoOverlaps = vm.spoOverlapList.map { it.sortedBy { it.time } },
    showSpoTimelineOrder = { intent ->
        vm.setCurrentSpoTimelineOrderIntent(intent)
        vm.setShouldShowSpoTimelineOrder(true)
    },
    assignedSpo = vm.assignedTrackIds,
    unassignedSpo = vm.unassignedTrackIds
)

// A route's title in variant 4 (its route string is the title shown).
private val Screen.title get() = route

// The PDF screen's names in the last branch: the SPO filter, the ETCS controller, whether the
// view is locked (processing), and the toolbar's visibility.
private val SPOTrainPDFActivityViewModel.filterFlow get() = filterTypeState
private val PDFActivityViewModel.etcsController get() = etcsHelper
private val PDFActivityViewModel.stateLiveData get() = isProcessing
/**
 * Each read of this getter builds a new one-element flow holding toolbarVisible as it is at that
 * moment.
 */
private val PDFActivityViewModel.visibilityFlow get() = flowOf<Boolean?>(toolbarVisible)
