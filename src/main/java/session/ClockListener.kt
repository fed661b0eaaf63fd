package session

/**
 * Told by [SessionTimer] when the security session set by the device management ends.
 */
interface ClockListener {
    fun onSessionExpired()
}
