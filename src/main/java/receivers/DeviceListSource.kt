package receivers

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each device that a discovery finds (ACTION_FOUND) to [onFound]. */
class DeviceListSource(private val onFound: (BluetoothDevice?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothDevice.ACTION_FOUND) {
            onFound(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))
        }
    }
}
