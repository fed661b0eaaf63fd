/*
 * Updates a nullable dialog flag by kind: kind 0 and unknown kinds set false, kind 1 toggles it,
 * and kind 2 clears it to null.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class DialogStateAction(
    private val kind: Int,
    private val flag: MutableState<Boolean?>
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> flag.value = false
            1 -> {
                val current = flag.value

                // Toggling requires a non-null value, because a null flag fails the cast to
                // Boolean.
                flag.value = !(current as Boolean)
            }
            2 -> flag.value = null
            else -> flag.value = false
        }
    }
}
