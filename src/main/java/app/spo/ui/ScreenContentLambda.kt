/*
 * Renders one of nine composable bodies selected by kind, taking the Composer and changed flags as
 * untyped arguments. Each branch casts the single captured value to the type it needs. Every
 * branch uses the same guard: it emits content unless hash and 11 equal 2 while the composer is
 * skipping, in which case skipToGroupEnd is called instead. Branches range from a lone icon, label
 * or record row to the train PDF dialog. That dialog collects view-model flows into state and
 * picks among three screens. Pairing a kind with the wrong captured type fails with
 * ClassCastException.
 */
package app.spo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import T.A2_2
import app.callbacks.MultiActionSupplier
import app.callbacks.PahActionDispatcher
import app.callbacks.ThunkAction
import app.crossing.CrossingScreenLambda
import app.dialogsection.ZstContentLambda
import app.flow.ActionRunner
import app.home.DialogCallback
import app.home.PdfFilesSelectionHandler
import app.home.TrainPdfDialogFragment
import app.imagepicker.ImagePickerIcons
import app.profile.TrainOrigin
import app.settings3.UiCallback
import app.speed.SpeedSelector
import app.spo.ui2.SpoUiUtils
import app.spo.dialog.DialogTypes
import app.spo.dialog.SpoDialogContainer
import spo.model.SpoRecord
import app.calendar.ui.WELLAVIKScreenActions
import app.calendar.ui.WELLAVIKScreenState
import app.spo.screen.WellaVikScreen
import app.state.StateUtils
import app.station.XmlttpDialogFragment
import app.ui.callbacks2.CallbackDispatcher
import app.ui.fontscale.TextValueSetter
import app.ui.theme.AppTheme
import app.ui.util.UiHelpers
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel

/**
 * kind picks the branch in invoke: 0 to 7 each have their own body, and any other value falls
 * through to else. captured is the one value that branch reads.
 */
class ScreenContentLambda(private val kind: Int, private val captured: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(flag:Any?, hash: Any?): Any{
        val composer=flag as Composer
        val hash=hash as Int


        when(kind){
            0->{
                // hash 2 masks to 2 and can skip; hash 6 also masks to 2; hash 3 masks to 3 and
                // always composes.
                if ((hash and 11) != 2 || !composer.skipping) {
                    // Draws the captured ImageVector with an empty content description.
                    Icon(captured as ImageVector, "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1-> {
                if ((hash and 11) != 2 || !composer.skipping) {
                    // Wraps ZstContentLambda for the captured dialog fragment in a tracked
                    // composable lambda with a fixed key, and passes it to AppTheme.
                    AppTheme(384, composer, composableLambda(composer, 1045336842, true, ZstContentLambda(1,captured as XmlttpDialogFragment)), false, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2-> {
                if ((hash and 11) != 2 || !composer.skipping) {
                    // captured must be a Pair whose first element is a String; only that element
                    // is shown, in the colour resolved from R.color.textcolor.
                    Text(  (captured as Pair<*, *>).first as String, null, UiHelpers.getColor(
                        R.color.textcolor,composer), 0L, null, null, null,  0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3->{
                if ((hash and 11) != 2 || !composer.skipping) {
                    // Shows the captured record through spoRecordRow with a plain Modifier.
                    SpoUiUtils.spoRecordRow(Modifier,captured as SpoRecord,false,composer,454,0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4->{
                if ((hash and 11) != 2 || !composer.skipping) {
                    val dialog = captured as TrainPdfDialogFragment
                    val viewModel = dialog.viewModelHolder.value as SPOTrainPDFActivityViewModel
                    // Ten flows from the two view models are collected through StateUtils. fl is
                    // the only one collected as mutable state, and that same object is later
                    // handed to PdfFilesSelectionHandler and DialogCallback.
                    val fl = StateUtils.collectAsMutableState(viewModel.files, composer)
                    val lineNames = StateUtils.collectAsState(viewModel.lineNames, composer)
                    val validDays = StateUtils.collectAsState(viewModel.validDays, composer)
                    val isMidnight = StateUtils.collectAsState(viewModel.isMidnight, composer)
                    val close = StateUtils.collectAsState(viewModel.close, composer)
                    val busy = StateUtils.collectAsState(viewModel.busy, composer)
                    val read = StateUtils.collectAsState((dialog.readViewModelHolder.value as SPOReadViewModel).isRead, composer)
                    val selectedPart = StateUtils.collectAsState(viewModel.filterTypeAvailable, composer)
                    val timestamp = StateUtils.collectAsState(viewModel.timestamp, composer)
                    val dateFilterType = StateUtils.collectAsState(viewModel.filterSelected, composer)
                    SpoUiUtils.logDebug(
                        "dialog received: ${fl.value.size}  files  lineNames: ${lineNames.value.joinToString { it }} is midnight: ${isMidnight.value} close: ${close.value} filterTypeAvailable:" +
                                " ${selectedPart.value} filter selected: ${dateFilterType.value}"
                    )
                    // A missing arguments bundle or key yields 0. Tab 1 maps to NORMAL and tab 2
                    // to DIFF_DAY, while 0, 3 or any other value maps to INITIAL.
                    val initialTab = dialog.arguments?.getInt("initial_tab", 0) ?: 0
                    val dialogTyp = when (initialTab) {
                        0 -> DialogTypes.INITIAL
                        1 -> DialogTypes.NORMAL
                        2 -> DialogTypes.DIFF_DAY
                        else -> DialogTypes.INITIAL
                    }
                    // Runs on every composition of this branch, before the screen is chosen and
                    // whichever screen that turns out to be.
                    dialog.dismissCallback()
                    // close is checked before busy, so when both are true the closing screen wins.
                    // The full state and actions are built only when neither is set.
                    if (close.value) {
                        WellaVikScreen.WrapInTheme(ThunkAction(5,dialog), composer, 0)
                    } else if (busy.value) {
                        WellaVikScreen.WrapInThemeList(
                            ItemPagerLambda(2,dialog), composer, 0)
                    } else {
                        // Arguments are positional and must follow the WELLAVIKScreenState
                        // constructor order; the ninth is always true.
                        val state = WELLAVIKScreenState(
                            fl.value,
                            lineNames.value,
                            isMidnight.value,
                            validDays.value,
                            timestamp.value,
                            dateFilterType.value,
                            dialogTyp,
                            selectedPart.value,
                            true,
                            read.value
                        )
                        // Five handlers are positional and openPAH is named, and each is given the
                        // dialog. DialogCallback also gets selectedPart, and both
                        // PdfFilesSelectionHandler and DialogCallback get fl, so they share one
                        // file-list state.
                        val actions = WELLAVIKScreenActions(
                            ActionRunner(3,dialog),
                            MultiActionSupplier(6,dialog),
                            PdfFilesSelectionHandler(dialog,fl),
                            DialogCallback(dialog,selectedPart,fl,0),
                            CallbackDispatcher(11,dialog),
                            openPAH = PahActionDispatcher(6,dialog),

                            )

                        // state and actions reach the screen only through CrossingScreenLambda,
                        // wrapped as a tracked composable lambda inside AppTheme.
                        AppTheme(384, composer, composableLambda(composer, -1031633764, true,
                            CrossingScreenLambda(state, 1,actions)), false, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5->{

                if ((hash and 11) != 2 || !composer.skipping) {
                    // A full-width row with 8 dp padding and centred contents, split into two
                    // columns of weight 0.5, so the label and the dropdown take equal halves.
                    androidx.compose.foundation.layout.Row(
                            androidx.compose.ui.Modifier.fillMaxWidth().padding(8.dp),
                            verticalAlignment =  androidx.compose.ui.Alignment.CenterVertically

                        )
                        {
                            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(0.5f)) {
                                 Text(
                                    text = "Vyberte ze seznamu: ",
                                    fontSize =18.sp,
                                )
                            }

                            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(0.5f)) {
                                // The list holds just the one item that is also passed as the
                                // initial selection; selections go to a UiCallback built around
                                // the captured view model.
                                val nevybran = TrainOrigin.singleItemList("Nevybráno")

                                SpeedSelector.selectionDropdown(54,composer,UiCallback(14,captured as NorraVexActivityViewModel),"Nevybráno", nevybran)
                            }

                        }

                } else {
                    composer.skipToGroupEnd()
                }
            }
            6->{
                if ((hash and 11) != 2 || !composer.skipping) {
                    val activity = captured as PDFETCSActivity
                    // Night mode is read from the activity's provider on each composition.
                    // crossingState is collected with collectAsStateWithLifecycle and reads false
                    // until the flow emits.
                    val isInNightMode = activity.getNightModeProvider().isNightMode()
                    val crossingStates = activity.getViewModel().crossingState.collectAsStateWithLifecycle(initialValue = false).value
                    activity.recreateWithNightMode(isInNightMode,crossingStates, UiCallback(16,activity),composer,4096)
                } else {
                    composer.skipToGroupEnd()
                }

            }
            7->{
                if ((hash and 11) != 2 || !composer.skipping) {
                    // Wraps ZstContentLambda around the captured ThunkAction and hands it to
                    // SpoDialogContainer as content.
                    SpoDialogContainer(composableLambda(composer, 2127229950, true, ZstContentLambda(3, captured as ThunkAction)), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((hash and 11) != 2 || !composer.skipping) {
                    androidx.compose.foundation.layout.Column {
                        // captured must be a MutableState<String>; its value is read during
                        // composition, so writing that state recomposes this column.
                        val mutableXml = captured as MutableState<String>
                        val text = mutableXml.value
                        // remember with no keys keeps the first setter made at this position
                        // across recompositions, bound to the state object captured at that time.
                        val onValueChange = remember { TextValueSetter(3,mutableXml) }

                        // Receives the current text, the remembered setter, and the label and
                        // placeholder from ImagePickerIcons; every other argument is a fixed
                        // value.
                        A2_2.a(
                            text,
                            onValueChange,
                            null,
                            false,
                            false,
                            null,
                            ImagePickerIcons.label,
                            ImagePickerIcons.placeholder,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            null,
                            composer,14155824, 12582912, 0, 8257340

                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, including the ones that skipped.
        return Unit
    }
}
