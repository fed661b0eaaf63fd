package app.callbacks

import app.email.SearchAction
import app.pdf.handlers.OrientationToggled
import cz.melterel.etd.evmerio.R

/**
 * Invokes the callback with a value chosen by [callbackId] (one class for several actions, R8
 * merged them). 3: the HV PDF viewer's "Denní režim" entry switches the day/night mode, as the
 * "Noční režim" entry (SelectOptionAction 2) does.
 */
class NavigationAction(val callbackId: Int, val callback: (Any) -> Unit) : () -> Unit, (Int) -> Unit {
    /** 0: the picture screens' footer; its "Pokračovat" chip goes forward, "Zpět" back. */
    override fun invoke(destination: Int) {
        when (callbackId) {
            0 -> callback(if (destination == R.id.action_chooseImage_to_reviewFragment) SearchAction.FORWARD else SearchAction.BACKWARD)
        }
    }


    override fun invoke() {
        when (callbackId) {
            3 -> callback(OrientationToggled)
        }
    }
}
