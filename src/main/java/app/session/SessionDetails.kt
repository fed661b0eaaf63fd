package app.session

/**
 * Details about a session.
 */
data class SessionDetails(
    val sessionId: String,
)
