package bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands each connection change of a device to [onChange] as a BluetoothAdapter STATE_* value:
 * ACL connects and disconnects, and ACTION_CONNECTION_STATE_CHANGED with its new state.
 */
class BluetoothEventReceiver(private val onChange: (BluetoothDevice?, Int) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> onChange(device, BluetoothAdapter.STATE_CONNECTED)
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> onChange(device, BluetoothAdapter.STATE_DISCONNECTED)
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED ->
                onChange(device, intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED))
        }
    }
}
