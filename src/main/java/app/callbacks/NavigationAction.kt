package app.callbacks

import app.pdf.handlers.OrientationToggled

/**
 * Invokes the callback with a value chosen by [callbackId] (one class for several actions, R8
 * merged them). 3: the HV PDF viewer's "Denní režim" entry switches the day/night mode, as the
 * "Noční režim" entry (SelectOptionAction 2) does.
 */
class NavigationAction(val callbackId: Int, val callback: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (callbackId) {
            3 -> callback(OrientationToggled)
        }
    }
}
