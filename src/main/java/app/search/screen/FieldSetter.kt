/*
 * Stores an incoming value in a shared state: kind 0 casts it to String and any other kind casts
 * it to LocalDate, so mismatched input throws ClassCastException.
 */
package app.search.screen

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class FieldSetter(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value as String
            }
            else -> {
                state.value = value as LocalDate
            }
        }
    }
}
