package bluetooth

import java.io.IOException

/** A read from the device's socket failed: the link is gone. */
class BluetoothReadException : IOException("Bluetooth read failed")
