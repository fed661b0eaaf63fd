/*
 * Builds and shows a platform TimePickerDialog when a Compose DisposableEffect starts, and returns
 * the disposal action. A picked time flows through TimeSetListener to onTimeSelected, with onError
 * for an AutoSwitchException, and showDialogState is cleared afterwards. Cancelling the dialog
 * clears the same state through DialogCancelListener with kind 0.
 */
package app.settings.callbacks

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.daynight.DayNightPeriod

/**
 * Shows the dialog when the effect starts. Disposal dismisses the dialog and then calls
 * onDismiss.
 */
class TimePickerDisposableEffect(
    private val context: Context,
    private val is24Hour: Boolean,
    private val hour: Int,
    private val minute: Int,
    private val type: DayNightPeriod,
    private val onTimeSelected: (Int, Int) -> Unit,
    private val onError: () -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val timeSetListener =
            TimeSetListener(
                type = type,
                onTimeSelected = onTimeSelected,
                onError = onError,
                showDialogState = showDialogState,
            )

        // is24Hour picks only the theme argument. The last constructor argument, true, fixes
        // 24-hour display whatever is24Hour is.
        val theme = if (is24Hour) 2 else 3
        val timePickerDialog =
            TimePickerDialog(
                context,
                theme,
                timeSetListener,
                hour,
                minute,
                true,
            )
        // The cancel listener is attached before show, so a cancel right after the dialog appears
        // still resets showDialogState.
        timePickerDialog.setOnCancelListener(
            DialogCancelListener(0, showDialogState),
        )

        timePickerDialog.show()
        // Each run of the effect creates a new dialog and listener. The returned result holds this
        // exact dialog instance together with onDismiss.
        return DisposableAction(timePickerDialog, 0, onDismiss)
    }
}
