/*
 * GapItem is a MapItem with a position, a fixed index, track information and a terminal flag, but
 * no name or km position: both return empty strings. distanceFrom reports zero for every location.
 * A separate whole-number distance, set by the caller, is shown through distanceLabel. Neighbours,
 * highlight state, links and flagged are stored for callers and not used inside the class.
 */
package app.map.items

import android.location.Location
import app.model.rows.TracksInfo
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import spo.model.SpoRecord

class GapItem(
    val latLng: LatLng?,
    @JvmField val index: Int,
    val terminal: Boolean,
    @JvmField val tracks: TracksInfo?
) : MapItem {

    /**
     * Shown only through distanceLabel; it is separate from distanceFrom.
     */
    var distance: Int = 0
    private var previous: MapItem? = null
    private var next: MapItem? = null
    private var highlighted: Boolean = false
    @JvmField
    var links: List<String> = emptyList()
    var flagged: Boolean = false

    override fun getFormattedKmPosition(): String? {
        return ""
    }

    override fun getTracks(): TracksInfo? {
        return tracks
    }

    override fun getName(): String? {
        return ""
    }

    override fun isTerminal(): Boolean {
        return terminal
    }

    override fun toLocation(): Location {
        return latLng.toLocation()
    }

    /**
     * The argument is ignored, so this item is always at distance 0 from any location.
     */
    override fun distanceFrom(locationOfRow: Location): Float {
        return 0.0f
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
        return null
    }

    /**
     * The index is a constructor val here, so it cannot change after creation.
     */
    override fun getIndex(): Int {
        return index
    }

    override fun getLinks(): List<String> {
        return this.links
    }

    /**
     * Appends a metre suffix to the stored whole number, for example 250 becomes "250m".
     */
    val distanceLabel get() = "${this.distance}m"
}
