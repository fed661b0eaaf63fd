/*
 * Carries one position (latitude, longitude, altitude, optional time) that Gson maps by its
 * m-prefixed keys and Android can pass in a Parcel; geoPoint turns it into an osmdroid GeoPoint
 * with latitude and longitude only.
 */
package cz.melterel.etd.common.simulation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.throttle.ClearDataType

import com.google.gson.annotations.SerializedName

import org.osmdroid.util.GeoPoint

@Keep
data class GeoPointEntity (
    @SerializedName("mLatitude")val mLatitude: Double,
    @SerializedName("mLongitude")val mLongitude: Double,
    @SerializedName("mAltitude") val mAltitude: Double = 0.0,
    @SerializedName("mTime") val mTime: Long? = 0L
) : Parcelable {

    val geoPoint: GeoPoint
        get() = GeoPoint(mLatitude, mLongitude)

    /**
     * Reads the fields in the same order writeToParcel writes them; readValue with the safe cast
     * keeps a null time null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(mLatitude)
        parcel.writeDouble(mLongitude)
        parcel.writeDouble(mAltitude)
        parcel.writeValue(mTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField

        val CREATOR = ClearDataType()
    }
}
