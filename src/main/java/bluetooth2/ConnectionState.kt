package bluetooth2

import bluetooth.BluetoothMessage

/** What a Bluetooth connection reports to its collector. */
interface ConnectionState

/** The connection failed or dropped. */
class ConnectionLost : ConnectionState

/** One chunk of text read from the device. */
data class BluetoothEvent(val message: BluetoothMessage) : ConnectionState
