/*
 * Reading is delegated to GeoPointEntity's Parcel constructor.
 */
package app.throttle

import android.os.Parcel
import android.os.Parcelable
import cz.melterel.etd.common.simulation.GeoPointEntity

/**
 * Rebuilds GeoPointEntity values from a Parcel (GeoPointEntity's Parcelable.Creator).
 */
class ClearDataType : Parcelable.Creator<GeoPointEntity> {
    override fun createFromParcel(parcel: Parcel): GeoPointEntity = GeoPointEntity(parcel)

    /**
     * Every slot starts null; the caller fills them.
     */
    override fun newArray(size: Int): Array<GeoPointEntity?> = arrayOfNulls(size)
}
