package header

/**
 * What the timetable header's track selector reports back to its fragment (HeaderFragment).
 */
interface HeaderCallbacks {
    /** The driver chose the track with id [checkedId]. */
    fun onTrackChanged(checkedId: Int)
}
