package app.sessions

import java.util.concurrent.atomic.AtomicReference

/** A session's state as FlowValueCollector's last kind hands it on (it reads no member of it). */
class SessionState

/** Holds the latest session state that FlowValueCollector collected. */
class SessionStateHolder {
    val currentState = AtomicReference<SessionState>()
}
