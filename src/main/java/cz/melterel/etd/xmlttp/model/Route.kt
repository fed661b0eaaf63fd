/*
 * Holds the route as a list of TrackSection entries, which is null until set.
 */
package cz.melterel.etd.xmlttp.model

class Route {
    var trackSectionList: MutableList<TrackSection>? = null
}
