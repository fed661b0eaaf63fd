package app.tracks

import app.map4.TrackItem
import app.model.rows.TracksInfo

/**
 * The track of each section of the route, as a row shows it: the followed track of the row's
 * section, the names of all tracks of that section, and the others (parallel) ones.
 * [sections] holds the tracks of each section, [followed] the followed one of each.
 */
class TrackResolver(private val sections: List<List<TrackItem>>, private val followed: List<TrackItem>) {

    /** The tracks of section [sectionIndex] (TrackItem.position); an unknown section has none. */
    fun resolve(sectionIndex: Int): TracksInfo {
        val selected = followed.firstOrNull { it.position == sectionIndex }?.name ?: ""
        val names = sections.getOrNull(sectionIndex)?.map { it.name } ?: emptyList()
        return TracksInfo(selected, names, names.filter { it != selected })
    }
}
