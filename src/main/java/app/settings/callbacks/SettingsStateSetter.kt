/*
 * Writes the argument into state after a type check. Kind 1 requires a String and every other kind
 * a Boolean, so a mismatched value throws ClassCastException before the state changes.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState

class SettingsStateSetter(
    private val kind: Int,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (kind) {
            0 -> target.value = p1 as Boolean
            1 -> target.value = p1 as String
            else -> target.value = p1 as Boolean
        }
    }
}
