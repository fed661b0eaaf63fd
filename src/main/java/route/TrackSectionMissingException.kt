package route

/** A timetable without the track sections of its route. */
class TrackSectionMissingException(message: String) : Exception(message)
