/*
 * CrossingItem is a MapItem that joins a position with a name, a raw km position, an optional
 * RailCrossItem reference and track information. It measures its distance to a location as the
 * nearest of its own point and the extra locations passed in. Callers set its previous and next
 * neighbours, highlight state, index and links from outside; the class only stores and returns
 * them. It has no child records.
 */
package app.map.items

import android.location.Location
import app.model.rows.RailCrossItem
import app.model.rows.TracksInfo
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import helpers.BindingHelper
import spo.model.SpoRecord

class CrossingItem(
    private val latLng: LatLng?,
    @JvmField val name: String?,
    val kmPosition: String,
    val trackRef: RailCrossItem?,
    val terminal: Boolean,
    listOfLocations: ArrayList<Location>,
    private val tracksInfo: TracksInfo?
) : MapItem {

    /**
     * Keeps the caller's ArrayList reference, so anything later added to that list is also
     * measured by distanceFrom.
     */
    private val locations = listOfLocations
    @JvmField
    var links: List<String> = emptyList()
    var itemId: Int = 0
    private var previous: MapItem? = null
    private var highlighted: Boolean = false
    private var next: MapItem? = null
    @JvmField
    var index = 0

    /**
     * Only the returned text is formatted; kmPosition itself stays raw.
     */
    override fun getFormattedKmPosition(): String {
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
        val locations = locations
        val allDistances = mutableListOf<Float>()
        // The item's own point goes in first, so the list is never empty and min() always has a
        // value; for example, own point 120 m away and extra locations at 40 m and 300 m give 40.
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

    /**
     * Returns null rather than an empty list.
     */
    override fun getChildren(): List<SpoRecord>? {
        return null
    }

    override fun getIndex(): Int {
        return this.index
    }

    override fun getLinks(): List<String> {
        return this.links
    }

    override fun toString(): String {
        // itemId is read only here, so it serves to identify the item in log output.
        return "ItemCrossing $name km pos: $kmPosition with id: $itemId"
    }
}
