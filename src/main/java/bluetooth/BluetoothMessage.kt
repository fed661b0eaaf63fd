/*
 * Holds one chunk of text decoded from socket bytes.
 */
package bluetooth

data class BluetoothMessage(val message: String)
