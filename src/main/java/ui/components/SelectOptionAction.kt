/*
 * Click handler that forwards a constant chosen by callbackId: true for 0, OrientationToggled for
 * 1 and 2, and SearchAction.FORWARD for every other id, negative ones included.
 */
package ui.components

import app.email.SearchAction
import app.pdf.handlers.OrientationToggled

/** Invokes the callback with a value chosen by [callbackId]. */
class SelectOptionAction(val callbackId: Int, val callback: (Any) -> Unit) :
    () -> Unit {
    override fun invoke() {
        when(callbackId) {
            0 -> callback(true)
            1 -> callback(OrientationToggled)
            2 -> callback(OrientationToggled)
            else -> callback(SearchAction.FORWARD)
        }
    }
}
