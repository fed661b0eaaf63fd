/*
 * Repeatedly invokes an ActionListener on a coroutine. The public constructor stores the listener
 * in name and the period in timestamp, and start launches tick on params (the main dispatcher)
 * with the job kept in origin. tick hands the payload to poll, which loops until that job is
 * cancelled.
 */
package app.stations

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class EventPayload private constructor(val kind: Int) {
    var name: Any? = null
        set(value) {
            field = value
        }
    var origin: Job? = null
        set(value) {
            field = value
        }
    var timestamp: Long = 0L
    var params: CoroutineContext = Dispatchers.Main

    constructor(callback: ActionListener, timestamp: Long) : this(0) {
        this.name = callback
        this.timestamp = timestamp
        this.params = Dispatchers.Main
    }

    /**
     * Kind 0 is the only kind the public constructor sets, and it falls back to the default Object
     * string.
     */
    override fun toString(): String = when (kind) {
        1 -> "origin=" + origin + ",name=" + name + ",params=" + params.toString()
        else -> super.toString()
    }

    /** Starts polling the callback on [params]; [origin] is the running job. */
    fun start() {
        origin = CoroutineScope(params).launch { tick() }
    }

    /** Calls the callback every [timestamp] ms until the caller is cancelled. */
    suspend fun tick() = coroutineScope { poll(this@EventPayload) }
}
