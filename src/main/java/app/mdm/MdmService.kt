package app.mdm

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import cz.melterel.etd.model.logger.Logger

/**
 * Local service that the screens bind to for the device-management (MDM) session; binding
 * returns an [MdmBinder] that hands out this service.
 */
class MdmService : Service() {
    private val binder = MdmBinder()

    inner class MdmBinder : Binder() {
        fun getService(): MdmService = this@MdmService
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.i("MdmService", "bound by ${intent.component}")
        return binder
    }
}
