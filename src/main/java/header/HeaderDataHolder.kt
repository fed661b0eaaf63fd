package header

import cz.melterel.etd.model.logger.Logger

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
    /** Whether the speed is hidden (CallbackHandler kind 8); null until the first value. */
    var hideSpeed: Boolean? = null

    /** Keeps [event] as the last one of its kind. */
    fun update(event: Any) {
        events[event.javaClass] = event
    }

    companion object {
        /** Logs a change of what the header holds. */
        fun log(message: String) = Logger.i("HeaderDataHolder", message)
    }
}
