/*
 * Connection state carrying the connected device's name, or a fixed fallback name when the device
 * reports none.
 */
package bluetooth2

data class ConnectionEstablished(

    val deviceName: String

) : ConnectionState
