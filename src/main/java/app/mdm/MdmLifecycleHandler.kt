/*
 * Ties a binding to MdmService to a lifecycle. It binds on onCreate and unbinds on onDestroy, both
 * through the one MdmServiceConnection it owns, and logs each lifecycle callback with the current
 * state. The connection gets this handler only to write its log lines.
 */
package app.mdm

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cz.melterel.etd.model.logger.Logger

class MdmLifecycleHandler(
    private val context: Context,
    callback: LifecycleOwner,
) : DefaultLifecycleObserver {

    private val serviceConnection = MdmServiceConnection(this)

    fun logMessage(msg: String) {
        Logger.i("XMLTjrMDMHandler", msg)
    }



    fun logState(state: Lifecycle.State) {
        logMessage("State: $state")
        // Foreground means RESUMED or later when the context is an AppCompatActivity; any other
        // context always logs true.
        logMessage("is foreground: ${if (context is AppCompatActivity) context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) else true}")
    }



    override fun onResume(owner: LifecycleOwner) {
        logMessage("onResume")
        logState(owner.lifecycle.currentState)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        logMessage("onDestroy - unbind MDMService")
        // Unbinding relies on onCreate having bound this same connection object; Android rejects
        // unbinding a connection that is not bound.
        context.unbindService(serviceConnection)

        logState(owner.lifecycle.currentState)

    }

    override fun onCreate(owner: LifecycleOwner) {
        logMessage("onCreate - bind MDMService")
        bindMDMService()
        logState(owner.lifecycle.currentState)

    }

    override fun onPause(owner: LifecycleOwner) {
        logMessage("onPause")
        logState(owner.lifecycle.currentState)

    }

    override fun onStart(owner: LifecycleOwner) {
        logMessage("onStart")
        logState(owner.lifecycle.currentState)

    }

    override fun onStop(owner: LifecycleOwner) {
        logMessage("onStop")
        logState(owner.lifecycle.currentState)

    }

    private fun bindMDMService() {
        context.bindService(
            Intent(context, MdmService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        logMessage("bindMDMService - MDMService binded.")
    }



}
