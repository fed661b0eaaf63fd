package app.garmin

import connection.ConnectionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Background loop task that keeps retrying [connectToDevice]
 * every 10 seconds.
 *
 * Runs only while [scope] is active
 *  *AND* [deviceToReconnect] is not `null`.
 */
internal suspend fun ConnectionHelper.reconnectLoop(scope: CoroutineScope) {
    log("Reconnection job started in coroutine")
    // Both conditions are checked again on every pass. Clearing deviceToReconnect ends the loop
    // after the current wait.
    while (scope.isActive && deviceToReconnect != null) {
        log("Waiting 10 seconds before next reconnection attempt...")
        delay(10000L)
        // Read again after the delay, because the device may have been cleared while waiting.
        val dev = deviceToReconnect
        if (dev != null) {
            log("Attempting to reconnect to: ${dev.name ?: "Unknown"} (${dev.address})")
            connector.connectDevice(dev)
        } else {
            log("Device to reconnect became null during delay")
        }
    }
    log("Reconnection loop ended. isActive: ${scope.isActive}, deviceToReconnect: ${deviceToReconnect != null}")
}
