package stubs.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothAdapter

/**
 * Stand-in for the radio's discovery, which these machines lack: a Robolectric shadow of
 * BluetoothAdapter whose startDiscovery reports each peer registered in ShadowPeerDevice.peers with
 * an ACTION_FOUND broadcast, as the system does for devices in range. Pairing stays Robolectric's
 * (setBondedDevices). Use it with @Config(shadows = [ShadowDiscoveringAdapter::class, ShadowPeerDevice::class]).
 */
@Implements(BluetoothAdapter::class)
class ShadowDiscoveringAdapter : ShadowBluetoothAdapter() {
    @RealObject
    private lateinit var adapter: BluetoothAdapter

    @Implementation
    override fun startDiscovery(): Boolean {
        val started = super.startDiscovery()
        for (address in ShadowPeerDevice.peers.keys) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(address)))
        }
        return started
    }
}
