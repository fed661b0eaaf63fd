/*
 * Writes its argument into a shared state. Kind 1 expects a Boolean and every other kind a String,
 * so a mismatched value fails the cast before the state changes.
 */
package app.search.screen

import androidx.compose.runtime.MutableState

class FieldSetter2(
    private val kind: Int,
    private val delegate: MutableState<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as String
                delegate.value = it
            }
            1 -> {
                val it = p1 as Boolean
                delegate.value = it
            }
            2 -> {
                val it = p1 as String
                delegate.value = it
            }
            else -> {
                val it = p1 as String
                delegate.value = it
            }
        }
    }
}
