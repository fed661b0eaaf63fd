/*
 * Holds the four optional strings of one TTPTAB3a record read from XML, and makes the record a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package cz.melterel.etd.xmlttp.model

import android.os.Parcel
import android.os.Parcelable
import app.stations.MarkerInterface

class TTPTAB3a() : Parcelable, MarkerInterface {
    var tab3aSequence: String? = null
    var tab3aName: String? = null
    var tab3aWording: String? = null
    var tab3aCategory: String?  = null

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores values by position,
     * not by name. Null strings round-trip as null.
     */
    constructor(parcel: Parcel) : this() {
        tab3aSequence = parcel.readString()
        tab3aName = parcel.readString()
        tab3aWording = parcel.readString()
        tab3aCategory = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tab3aSequence)
        parcel.writeString(tab3aName)
        parcel.writeString(tab3aWording)
        parcel.writeString(tab3aCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTPTAB3a> {
        override fun createFromParcel(parcel: Parcel): TTPTAB3a {
            return TTPTAB3a(parcel)
        }

        override fun newArray(size: Int): Array<TTPTAB3a?> {
            return arrayOfNulls(size)
        }
    }
}
