package cz.melterel.etd.xmlttp.fragments.xml

import android.os.Parcel
import android.os.Parcelable
import app.stations.AdditionalDataParcelableCreator
import model.DrawableWithFlag

data class AdditionalDataParcelable(val additionalData: DrawableWithFlag) : Parcelable {
    companion object {
        @JvmField val CREATOR = AdditionalDataParcelableCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes primary then secondary; AdditionalDataParcelableCreator must read them back in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(additionalData.primary)
        parcel.writeString(additionalData.secondary)
    }
}
