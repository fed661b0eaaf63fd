package connection

import android.bluetooth.BluetoothDevice
import app.garmin.reconnectLoop
import cz.melterel.etd.model.logger.Logger
import garmin.GarminConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps a Bluetooth device connected: once a device is set, [job] retries it through [connector]
 * every 10 seconds (reconnectLoop) until a connection succeeds and cancels the job; when a
 * connection ends, [cleanup] starts the retries again.
 */
class ConnectionHelper(val connector: GarminConnectionListener, private val scope: CoroutineScope) {
    var deviceToReconnect: BluetoothDevice? = null
    var job: Job? = null

    fun log(message: String) = Logger.i("ConnectionHelper", message)

    fun setDevice(device: BluetoothDevice) {
        deviceToReconnect = device
        if (job?.isActive != true) job = scope.launch { reconnectLoop(this) }
    }

    fun cleanup() {
        job?.cancel()
        job = null
        if (deviceToReconnect != null) job = scope.launch { reconnectLoop(this) }
    }
}
