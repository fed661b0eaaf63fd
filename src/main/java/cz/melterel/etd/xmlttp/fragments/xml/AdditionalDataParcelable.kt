/*
 * Carries a pair of strings across a Parcel: writeToParcel writes the first string and then the
 * second, and Android uses CREATOR to rebuild the object.
 */
package cz.melterel.etd.xmlttp.fragments.xml

import android.os.Parcel
import android.os.Parcelable
import app.stations.AdditionalDataParcelableCreator

data class AdditionalDataParcelable(val additionalData: Pair<String, String>) : Parcelable {
    companion object {
        @JvmField val CREATOR = AdditionalDataParcelableCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel values have no keys, so the read side must take the two strings in this same
        // order.
        parcel.writeString(additionalData.first)
        parcel.writeString(additionalData.second)
    }
}
