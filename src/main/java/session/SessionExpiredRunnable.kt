package session

/**
 * Posted on [SessionTimer.handler] for the session's expiry time; when it runs, the registered
 * listener is told that the session has ended.
 */
class SessionExpiredRunnable : Runnable {
    override fun run() {
        SessionTimer.listener?.onSessionExpired()
    }
}
