package status

/**
 * The state of a request to the backend: whether it is connected (or running), and a second flag
 * that its sender sets (the admin flag of a registration, or that the search moves on to the
 * vehicle data).
 */
data class ConnectionStatus(
    val IsConnected: Boolean,
    val WillSwap: Boolean
)
