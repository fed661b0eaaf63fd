/*
 * Click handler that maps callbackId to a fixed value: false for 0 and 1, LockToggled for 2 and 3,
 * and OrientationToggled for any other id.
 */
package ui.components

import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled

/** Invokes the callback with a value chosen by [callbackId]. */
class DoneClickAction(val callbackId: Int, val callback: (Any) -> Unit) :
    () -> Unit {
    override fun invoke() {
        when(callbackId) {
            // Evaluates to false, since 5193 is not 47.
            0 -> callback(5193.toUInt().toInt()==47)
            // Also false: 1432 truncates to the byte -104, not 24.
            1 -> callback((1432).toByte()==24.toByte())
            2 -> callback(LockToggled)
            3 -> callback(LockToggled)
            else -> callback(OrientationToggled)
        }
    }
}
