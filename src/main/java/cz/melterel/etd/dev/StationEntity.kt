/*
 * Wraps a StationItem with its display name and osmdroid point, both read once at construction;
 * later changes to name don't reach the item.
 */
package cz.melterel.etd.dev

import app.model.rows.StationItem

import androidx.annotation.Keep

import org.osmdroid.util.GeoPoint

@Keep
data class StationEntity(val rowXmlItemStation: StationItem) {

    val geoPoint: GeoPoint
    var name: String

    init {
        name = rowXmlItemStation.getDisplayName()
        geoPoint = GeoPoint(
            rowXmlItemStation.location.latitude,
            rowXmlItemStation.location.longitude
        )
    }


}
