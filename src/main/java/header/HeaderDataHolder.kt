package header

/**
 * What the timetable header shows, kept by HeaderFragment: the last header event (TrackEvent) of each kind
 * (delay, speed, stations) and the train's state from the main view model's journey state.
 */
class HeaderDataHolder {
    val events = LinkedHashMap<Class<*>, Any>()
    var trackChanged: Boolean? = null
    var statusText: String = ""
    var pantographPosition: String = ""
    var gsmrStatus: Boolean = false
    var mode: String = ""
    var heightMeters: Int? = null

    /** Keeps [event] as the last one of its kind. */
    fun update(event: Any) {
        events[event.javaClass] = event
    }
}
