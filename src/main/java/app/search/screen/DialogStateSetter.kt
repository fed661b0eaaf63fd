/*
 * Stores true for kinds 0 and 1 and false for all other kinds. The state's type accepts any value,
 * so readers must expect a Boolean here.
 */
package app.search.screen

import androidx.compose.runtime.MutableState

class DialogStateSetter(
    private val kind: Int,
    private val delegate: MutableState<Any?>
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                delegate.value = true
            }
            1 -> {
                delegate.value = true
            }
            2 -> {
                delegate.value = false
            }
            else -> {
                delegate.value = false
            }
        }
    }
}
