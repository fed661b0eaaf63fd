/*
 * Android callbacks for the MdmService binding; each event is logged through the owning handler.
 */
package app.mdm

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class MdmServiceConnection(private val handler: MdmLifecycleHandler) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        handler.logMessage("MDM Service connected")

        // The cast assumes the service returns its MdmBinder; any other binder type throws
        // ClassCastException.
        val binder = service as MdmService.MdmBinder

    }

    override fun onServiceDisconnected(name: ComponentName) {
        handler.logMessage("MDM Service disconnected")

    }

}
