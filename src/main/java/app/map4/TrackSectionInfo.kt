/*
 * Lists a track section's track names in travel order, using the tracks sorted by
 * TrackOrderComparator(1). A null track list yields an empty list.
 */
package app.map4

import app.gps.TrackOrderComparator
import cz.melterel.etd.xmlttp.model.TrackSection

class TrackSectionInfo(val id: Int, val trackSection: TrackSection) {
    val trackNames: List<String>
        get() {
            val sortedTracks = trackSection.trackList
                ?.sortedWith(TrackOrderComparator(1))


            // A missing direction counts as forward. Only the exact string "back" reverses the
            // order.
            val direction = trackSection.lineMoveDirection ?: "forward"
            return if (direction ==  "back") {
                sortedTracks?.reversed()?.map { it.trackName.orEmpty() }
            } else {
                sortedTracks?.map { it.trackName.orEmpty() }
            }.orEmpty()
        }
}
