/*
 * TrackItem is a MapItem with a position, a name, a raw km position, an elevated flag, a terminal
 * flag and track information. Its distance to a location is the smallest of the distances to its
 * own point and to each extra location. Previous and next neighbours, highlight state, index and
 * links are set by callers and only stored here. It has no child records, and elevated is not read
 * in this class.
 */
package app.map.items

import android.location.Location
import app.model.rows.TracksInfo
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import helpers.BindingHelper
import spo.model.SpoRecord

class TrackItem(
    private val latLng: LatLng?,
    @JvmField val name: String,
    val kmPosition: String,
    val elevated: Boolean,
    val terminal: Boolean,
    listOfLocations: ArrayList<Location>,
    private val tracksInfo: TracksInfo?
) : MapItem {
    private var previous: MapItem? = null
    private var highlighted: Boolean = false
    /**
     * Read only by toString, to tell items apart in text output.
     */
    var itemId: Int = 0
    private var next: MapItem? = null
    /**
     * Stores the caller's ArrayList itself, so entries added to it later also count in
     * distanceFrom.
     */
    private val locations: List<Location> = listOfLocations
    @JvmField
    var links: List<String> = emptyList()
    @JvmField
    var index = 0

    override fun getFormattedKmPosition(): String? {
        // The formatted text is built on every call; kmPosition keeps the raw value.
        return BindingHelper.formatKmPosition(kmPosition)
    }

    override fun getTracks(): TracksInfo? {
        return tracksInfo
    }

    override fun getName(): String? {
        return name
    }

    override fun isTerminal(): Boolean {
        return terminal
    }

    override fun toLocation(): Location {
        return latLng.toLocation()
    }

    // Smallest distance from the item's own position or any of its extra locations
    override fun distanceFrom(location: Location): Float {
        val allDistances = mutableListOf<Float>()
        // The own point is added before the extra locations, so the list always has at least one
        // entry for min(); own point at 500 m and one extra location at 80 m give 80.
        allDistances.add(latLng.toLocation().distanceTo(location))
        locations.forEach { locationItem ->
            allDistances.add(locationItem.distanceTo(location))
        }
        return allDistances.min()
    }

    override fun setPrevious(previous: MapItem?) {
        this.previous = previous
    }

    override fun getPrevious(): MapItem? {
        return this.previous
    }

    override fun setNext(next: MapItem?) {
        this.next = next
    }

    override fun getNext(): MapItem? {
        return this.next
    }

    override fun setHighlighted(value: Boolean) {
        this.highlighted = value
    }

    override fun isHighlighted(): Boolean {
        return this.highlighted
    }

    override fun getChildren(): List<SpoRecord>? {
        // Null, not an empty list, means no children.
        return null
    }

    override fun getIndex(): Int {
        return this.index
    }

    override fun getLinks(): List<String> {
        // Returns the field as it is, without copying it.
        return this.links
    }

    override fun toString(): String {
        return "ItemTrack $name km pos: $kmPosition with id: $itemId"
    }
}
