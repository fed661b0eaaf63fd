package cz.melterel.etd.bluetooth.garmin

import android.bluetooth.BluetoothSocket
import connection.ConnectionHelper

/**
 * The GPSCOM connection that the timetable menu's Bluetooth toggle ends: the socket that the connect
 * task (app.garmin.connectTask) reads positions from. disconnect stops the reconnection attempts and
 * closes the socket, which ends the task's read loop.
 */
class GPSCOMClient(private val connectionHelper: ConnectionHelper) {
    @Volatile
    var socket: BluetoothSocket? = null

    fun disconnect() {
        connectionHelper.deviceToReconnect = null
        socket?.close()
        socket = null
    }
}
