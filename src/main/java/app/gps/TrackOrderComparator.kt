package app.gps

import cz.melterel.etd.xmlttp.model.Track

/**
 * Orders a section's tracks by their track order, the number the timetable gives each (a missing or
 * non-numeric one first). [kind] 1 is the one TrackSectionInfo sorts with.
 */
class TrackOrderComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Track> {
    override fun compare(a: Track, b: Track): Int = compareValues(a.trackOrder?.toIntOrNull(), b.trackOrder?.toIntOrNull())
}
