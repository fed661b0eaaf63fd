package app.pdf.handlers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import utils.ResultUtils
import app.di.CallbackFactory
import app.callbacks.MultiActionLambda
import components.EtcsButton
import components.MenuItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity
import layouts.ButtonScope
import db.ThemeActionLambda

class FabMenuComposable(
    val isDarkMode: Boolean,
    val onFabClick: (Any) -> Unit,activity: PDFActivity,
    val isLocked: Boolean,
): @Composable ButtonScope.() -> Unit {
    val activity: PDFActivity = activity

    @Composable
    override fun invoke(scope: ButtonScope) {
        // The button appears only when isDarkMode is false. It is independent of nightModeEnabled,
        // which picks the theme item below.
        if (!isDarkMode) {
            // Keyed on onFabClick, the callback object is rebuilt only when onFabClick changes,
            // keeping it stable across recompositions.
            val fabClickCallback = remember(onFabClick) {
                FabActionLambda(0, onFabClick)
            }
            EtcsButton(false, fabClickCallback)
        }
        // Each branch passes a different kind and callback wrapper, so the action sent depends on
        // the current night mode.
        if (activity.nightModeEnabled) {
            MenuItem(
                "Denní režim",
                ResultUtils.painterResource(R.drawable.ic_day),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { SelectionActionLambda(0, onFabClick) })
        } else {

            MenuItem(
                "Noční režim",
                ResultUtils.painterResource(R.drawable.ic_night),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { ThemeActionLambda(2, onFabClick) })
        }
        // isLocked picks both the lock icon and the callback type and kind, CallbackFactory(1) or
        // MultiActionLambda(6).
        if (isLocked) {
            MenuItem(
                "Odemknout",
                ResultUtils.painterResource(R.drawable.ic_lock_icon),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { CallbackFactory(1, onFabClick) })
        } else {
            MenuItem(
                "Zamknout",
                ResultUtils.painterResource(R.drawable.ic_lock_icon_open),
                null,
                false,
                0,
                0L,
                remember(onFabClick) { MultiActionLambda(6, onFabClick) })
        }
    }
}
