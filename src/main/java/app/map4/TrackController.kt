package app.map4

import cz.melterel.etd.xmlttp.model.TrackSection

/**
 * The tracks of each section of the route and the one the driver follows (T06: the header's track
 * choice on multi-track sections). A section without the chosen track keeps its first track.
 */
class TrackController(private val trackSections: List<TrackSection>) {
    val sections: List<List<TrackItem>> = trackSections.mapIndexed { position, section ->
        (section.trackList ?: emptyList()).mapIndexed { index, track ->
            val order = track.trackOrder?.toIntOrNull() ?: index
            TrackItem(order, track, position, track.trackName ?: "", index == 0, order, track.nextTrackName ?: "")
        }
    }

    /** The id (track order) of the chosen track. */
    var selectedRow = trackSections.firstOrNull()?.trackList?.firstOrNull()?.trackOrder?.toIntOrNull() ?: 0
    val currentAddress: Int get() = selectedRow

    /** The track followed in each section for the track [id]. */
    fun tracksFor(id: Int): List<TrackItem> = sections.mapNotNull { tracks ->
        tracks.firstOrNull { it.id == id } ?: tracks.firstOrNull()
    }.onEach { it.selected = it.id == id }

    /** The followed track of the first section, as the header shows it. */
    fun currentTrack(): TrackItem? = tracksFor(selectedRow).firstOrNull()

    /**
     * The names of the tracks the driver can choose between (one name: nothing to choose), each section's in
     * its tracks' order (TrackSectionInfo).
     */
    fun parallelTracks(): List<String> =
        trackSections.mapIndexed { position, section -> TrackSectionInfo(position, section).trackNames }.flatten().distinct()
}
