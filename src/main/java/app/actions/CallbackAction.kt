package app.actions

import app.pdf.handlers.ShowEtcsAction

/**
 * Invokes the callback with a value chosen by [callbackId] (one class for several actions, R8
 * merged them). 2: the ETCS button of the HV PDF viewer's menu asks for the ETCS documents.
 */
class CallbackAction(val callbackId: Int, val callback: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (callbackId) {
            2 -> callback(ShowEtcsAction)
        }
    }
}
