/*
 * Packages a composable call as a (Composer, Int) lambda, with the target chosen by caseIndex.
 * first and second are cast to that target's parameter types. Each target gets changedFlags with
 * its lowest bit set, passed through updateChangedFlags.
 */
package app.search.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.evmerio.TrainInfo
import app.ui.actions.PaIdentsActions
import app.ui.errors.ErrorsDialog
import app.ui.refresh.ShowRefresh
import app.ui.screens.SearchScreen
import app.ui.traincard.TrainCard
import app.ui.trains.TrainCardOffline
import ui.trains.TrainOfflineUIData

/**
 * caseIndex 0 calls SearchScreen, 1 calls TrainCardOffline, 2 calls TrainCard, 3 calls ShowRefresh
 * and 4 calls k. Any other value falls through to ErrorsDialog.
 */
class ScreenContentWrapper(
    val changedFlags: Int,
    val caseIndex: Int,
    val first: Any?,
    val second: Any?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        when (caseIndex) {
            0 -> SearchScreen(first as SearchScreenState, second as SearchScreenActions, composer, updateChangedFlags(changedFlags or 1))
            1 -> TrainCardOffline(first as TrainOfflineUIData, second as PaIdentsActions, composer, updateChangedFlags(changedFlags or 1))
            2 -> TrainCard(first as TrainInfo, second as PaIdentsActions, composer, updateChangedFlags(changedFlags or 1))
            // ShowRefresh takes the flags first, then the composer. Here second is its callback
            // and first its Modifier, which reverses the pairing order used by the other cases.
            3 -> ShowRefresh(updateChangedFlags(changedFlags or 1), composer, second as () -> Unit, first as Modifier)
            4 -> com.google.android.play.core.appupdate.b_2.k(first as String, second as String, composer, updateChangedFlags(changedFlags or 1))
            else -> ErrorsDialog(first as List<*>, second as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
