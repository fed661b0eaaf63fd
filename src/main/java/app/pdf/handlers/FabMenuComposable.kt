/*
 * Composes the floating action menu for a PDFActivity inside a column scope. An ETCS button
 * appears only when isDarkMode is false. A day or night item is chosen from the activity's
 * nightModeEnabled flag, and a lock or unlock item from isLocked. Each click handler wraps
 * onFabClick in a small action object keyed by kind, which forwards a fixed payload to the
 * callback.
 */
package app.pdf.handlers

import androidx.compose.foundation.layout.ColumnScope as ButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ui.components.FabClickAction
import ui.components.DoneClickAction as MultiActionLambda
import app.ui.common2.SharedUtils.EtcsButton
import app.ui.common2.SharedUtils.MenuItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity
import ui.components.SelectOptionAction as ThemeActionLambda

class FabMenuComposable(
    val isDarkMode: Boolean,
    val onFabClick: (Any) -> Unit,activity: PDFActivity,
    val isLocked: Boolean,
): @Composable (ButtonScope) -> Unit {
    /**
     * The activity is kept as a property so that invoke can read nightModeEnabled while composing.
     */
    val activity: PDFActivity = activity

    @Composable
    override fun invoke(scope: ButtonScope) {
        if (!isDarkMode) {
            // remember keyed on onFabClick keeps the same wrapper across recompositions and builds
            // a new one only when a different callback is passed.
            val fabClickCallback = remember(onFabClick) {
                FabActionLambda(0, onFabClick)
            }
            EtcsButton(false, fabClickCallback)
        }
        // The item offers the opposite mode, so with night mode on the user sees the day item. Its
        // SelectionActionLambda with kind 0 sends OrientationToggled.
        if (activity.nightModeEnabled) {
            MenuItem(
                "Denní režim",
                ImageVector.vectorResource(R.drawable.ic_day),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { SelectionActionLambda(0, onFabClick) })
        } else {

            // The night item uses a ThemeActionLambda with kind 2, not the SelectionActionLambda
            // that the day item uses.
            MenuItem(
                "Noční režim",
                ImageVector.vectorResource(R.drawable.ic_night),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { ThemeActionLambda(2, onFabClick) })
        }
        // isLocked picks both the lock icon and the callback type and kind, FabClickAction(3) or
        // MultiActionLambda(3).
        if (isLocked) {
            MenuItem(
                "Odemknout",
                ImageVector.vectorResource(R.drawable.ic_lock_icon),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { FabClickAction(3, onFabClick) })
        } else {
            MenuItem(
                "Zamknout",
                ImageVector.vectorResource(R.drawable.ic_lock_icon_open),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { MultiActionLambda(3, onFabClick) })
        }
    }
}
