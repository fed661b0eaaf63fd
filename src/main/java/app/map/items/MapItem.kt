package app.map.items

import android.location.Location
import app.model.rows.TracksInfo

/**
 * An object of the route in the side panel and on the map (station, crossing, el. rail signal,
 * gap): its place, its tracks and its neighbours along the route.
 */
interface MapItem {
    fun getFormattedKmPosition(): String?
    fun getName(): String?
    fun getTracks(): TracksInfo?
    fun isTerminal(): Boolean
    fun toLocation(): Location
    fun distanceFrom(location: Location): Float
    fun getChildren(): List<MapItem>?
    fun setHighlighted(value: Boolean)
    fun isHighlighted(): Boolean
    fun setNext(next: MapItem?)
    fun getNext(): MapItem?
    fun setPrevious(previous: MapItem?)
    fun getPrevious(): MapItem?
    fun getIndex(): Int
    fun getLinks(): List<MapItem>?
}
