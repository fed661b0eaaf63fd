package app.stations

import android.os.Bundle
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import kotlinx.coroutines.Dispatchers

/**
 * kind 0 holds a poll callback, interval and dispatcher; kind 1 holds event name, origin,
 * parameters and time.
 */
class EventPayload private constructor(val kind: Int) {
    var name: Any? = null
        set(value) {
            field = value
        }
    var origin: Any? = null
        set(value) {
            field = value
        }
    var timestamp: Long = 0L
    var params: Any? = null

    constructor() : this(1)

    /**
     * Here timestamp is the delay in milliseconds between onAction calls in poll.
     */
    constructor(callback: ActionListener, timestamp: Long) : this(0) {
        this.name = callback
        this.timestamp = timestamp
        this.params = Dispatchers.Main
    }

    override fun toString(): String = when (kind) {
        1 -> "origin=" + origin + ",name=" + name + ",params=" + params.toString()
        else -> super.toString()
    }

    /**
     * Valid only for kind 1: name and origin must be strings and params a Bundle, which is copied.
     */
    fun toEvent(): zzbd =
        zzbd(
                name as String?,
                zzbc(Bundle(params as Bundle)),
                origin as String?,
                timestamp
            )

    companion object {

    // Reverse of toEvent, producing a kind 1 payload.
    fun fromEvent(event: zzbd): EventPayload {
            val callback = event.d
            val bundle = event.e.w0()
            val reference = EventPayload()
            reference.name = callback
            reference.origin = event.k
            reference.params = bundle
            reference.timestamp = event.n
            return reference
        }

}
}
