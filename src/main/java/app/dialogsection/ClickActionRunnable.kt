package app.dialogsection

import callbacks.SettingsCallbacks

/**
 * A click of a settings row, R8 merged under one class with [kind] picking the row; [target] is the
 * list's view model. Kind 3, the only one the tree names: the settings list's log-out row hands the
 * click to its host's log-out ([SettingsCallbacks.first]).
 */
class ClickActionRunnable(val target: Any?, val kind: Int, val arg: Any?) : () -> Unit {
    override fun invoke() {
        (arg as SettingsCallbacks).first()
    }
}
