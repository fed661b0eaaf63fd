/*
 * RailItem is a MapItem with a name, a raw km position, optional TtpImageText sub-items and
 * optional SpoRecord children. It is the only item type here whose getChildren returns records.
 * Its distance to a location is the nearest of its own point and the extra locations. Callers
 * attach neighbours, highlight state, index, links and an optional Point after construction.
 */
package app.map.items

import android.location.Location
import app.model.rows.TracksInfo
import app.model.rows.TtpImageText
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import cz.melterel.etd.xmlttp.model.Point
import helpers.BindingHelper
import spo.model.SpoRecord

class RailItem(
    private val latLng: LatLng?,
    @JvmField val name: String,
    val kmPosition: String,
    val subItems: List<TtpImageText>?,
    val terminal: Boolean,
    listOfLocations: ArrayList<Location>,
    private val tracksInfo: TracksInfo?,
    @JvmField val children: ArrayList<SpoRecord>?
) : MapItem {

    /**
     * Not read inside this class; a caller sets it after construction, and it stays null
     * otherwise.
     */
    var point: Point? = null
    var itemId: Int = 0
    private var previous: MapItem? = null
    private var next: MapItem? = null
    private var highlighted: Boolean = false
    @JvmField
    var links: List<String> = emptyList()
    @JvmField
    var index = 0
    /**
     * Holds the same list object the caller passed, so later changes to that ArrayList affect
     * distanceFrom.
     */
    private val locations: List<Location> = listOfLocations

    override fun getFormattedKmPosition(): String? {
        return BindingHelper.formatKmPosition(kmPosition)
    }

    /**
     * name cannot be null, so the fallback covers only an empty name; for example, name "" with
     * kmPosition "12.345" returns "12.345".
     */
    override fun getName(): String? = name.takeIf { it.isNotEmpty() } ?: kmPosition

    override fun getTracks(): TracksInfo? {
        return tracksInfo
    }

    override fun isTerminal(): Boolean {
        return terminal
    }

    override fun toLocation(): Location = latLng.toLocation()

    // Smallest distance from the item's own position or any of its extra locations
    override fun distanceFrom(location: Location): Float {
        val allDistances = mutableListOf<Float>()
        // Adding the own point first keeps the list non-empty, so min() always returns; extra
        // locations at 15 m and 90 m with the own point at 60 m give 15.
        allDistances.add(latLng.toLocation().distanceTo(location))
        locations.forEach { locationItem ->
            allDistances.add(locationItem.distanceTo(location))
        }
        return allDistances.min()
    }

    override fun getChildren(): List<SpoRecord>? {
        // Returns the constructor's list itself, which may be null.
        return this.children
    }

    override fun setHighlighted(value: Boolean) {
        this.highlighted = value
    }

    override fun isHighlighted(): Boolean {
        return this.highlighted
    }

    override fun setNext(next: MapItem?) {
        this.next = next
    }

    override fun getNext(): MapItem? {
        return this.next
    }

    override fun setPrevious(previous: MapItem?) {
        this.previous = previous
    }

    override fun getPrevious(): MapItem? {
        return this.previous
    }

    override fun getIndex(): Int {
        return this.index
    }

    override fun getLinks(): List<String>? {
        // The return type allows null, but links is non-null, so a list is always returned.
        return this.links
    }

    override fun toString(): String {
        // itemId appears only in this text.
        return "ItemElRail $name km pos: $kmPosition with id: $itemId"
    }
}
