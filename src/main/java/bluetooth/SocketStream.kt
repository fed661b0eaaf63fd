package bluetooth

import android.bluetooth.BluetoothSocket

/** The connected RFCOMM socket that the read loop reads from. */
class SocketStream(val socket: BluetoothSocket)
