package app.callbacks

import app.settings3.SettingsFragment

/**
 * One class serves several callbacks, and kind picks the branch (R8 merged them). Kind 2: the
 * settings screen shows the stored "highlight the departure" setting on its box. The kinds of screens that
 * are not in the build yet come with their screens.
 */
class ActionDispatcher(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val checked = value as Boolean
                (target as SettingsFragment).getBinding().firstItem.highlightDepartureBox.isChecked = checked
            }
        }
    }
}
