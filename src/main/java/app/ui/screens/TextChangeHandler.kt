/*
 * Adapts a single untyped callback, casting or replacing each value according to key before
 * forwarding it.
 */
package app.ui.screens

import actions.FabAction
import events.FabEvent

class TextChangeHandler(
    private val key: Int,
    private val context: (Any?) -> Unit,
) : (Any?) -> Unit {
    // key selects which callback this handler forwards to
    override fun invoke(value: Any?) {
        when (key) {
            0 -> context(value as String)
            1 -> {
                // A value that is not a FabEvent, null included, throws here; the callback then
                // receives FabAction, not the event.
                value as FabEvent
                context(FabAction)
            }
            else -> context(value as String)
        }
    }
}
