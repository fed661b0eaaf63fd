package app.session

import app.subscribers.Subscriber

import kotlinx.coroutines.sync.Mutex

/**
 * Pairs a [Mutex] with the [Subscriber] set for it, if any.
 *
 * @property mutex The [Mutex] of this dependency
 * @property subscriber The [Subscriber], or null while none is set
 */
data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null,
)
