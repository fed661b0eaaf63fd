/*
 * Service connection that, when bound, casts the binder to MdmBinder and logs the service it
 * returns; disconnection does nothing.
 */
package app.main3

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.mdm.MdmService.MdmBinder
import cz.melterel.etd.main.MainActivity

class MainServiceConnection(private val activity: MainActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder): Unit {
        // A binder of any other type makes this cast throw ClassCastException.
        val binder = service as MdmBinder
        activity.logDebug("MDM service connected: ${binder.getService()}")
    }

    override fun onServiceDisconnected(name: ComponentName): Unit {
    }
}
