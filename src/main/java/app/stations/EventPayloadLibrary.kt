/*
 * Kind 1 of app.stations.EventPayload: Play measurement's event parcel (EventParcel/EventParams,
 * shrunk zzbd/zzbc) that the shrinker merged into the class, moved out as it stood. Nothing in the
 * app calls it; it is not in the build.
 */
package app.stations

import android.os.Bundle
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd

class EventPayloadLibrary private constructor(val kind: Int) {
    var name: Any? = null
    var origin: Any? = null
    var timestamp: Long = 0L
    var params: Any? = null

    constructor() : this(1)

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
