/*
 * Click handler that passes the callback false, MenuBluetooth.BLUETOOTH, LockToggled or
 * OrientationToggled, chosen by callbackId.
 */
package ui.components

import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled
import app.stations.MenuBluetooth

class FabClickAction(val callbackId: Int, val callback: (Any) -> Unit) :
    () -> Unit {
    override fun invoke() {
        when(callbackId) {
            // 35 stays 35 as a byte, so this passes false.
            0 -> callback((35).toByte()==0.toByte())
            1 -> callback(MenuBluetooth.BLUETOOTH)
            2 -> callback(LockToggled)
            3 -> callback(LockToggled)
            else -> callback(OrientationToggled)
        }
    }
}
