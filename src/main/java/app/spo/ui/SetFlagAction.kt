/*
 * Sets a dialog flag to a fixed value chosen by kind. Kinds 0 and 1 set false, while kind 2 and
 * every other kind, negative ones included, set true.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class SetFlagAction(
    private val kind: Int,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> flag.value = false
            1 -> flag.value = false
            2 -> flag.value = true
            else -> flag.value = true
        }
    }
}
