/*
 * Holds the six optional strings of one TTPTAB3b record read from XML, and implements Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and CREATOR
 * builds instances and arrays when Android unparcels them.
 */
package cz.melterel.etd.xmlttp.model

import android.os.Parcel
import android.os.Parcelable
import app.stations.MarkerInterface

class TTPTAB3b() : Parcelable, MarkerInterface {
    var bodNazevZST: String? = null
    var bodNazevZacatek: String? = null
    var bodNazevKonec: String? = null
    var telefonCislo: String? = null
    var mobilCislo: String? = null
    var gsmrCislo: String?  = null

    /**
     * The order here must stay identical to writeToParcel, because Parcel values are matched by
     * position. Inserting or reordering a field on one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        bodNazevZST = parcel.readString()
        bodNazevZacatek = parcel.readString()
        bodNazevKonec = parcel.readString()
        telefonCislo = parcel.readString()
        mobilCislo = parcel.readString()
        gsmrCislo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bodNazevZST)
        parcel.writeString(bodNazevZacatek)
        parcel.writeString(bodNazevKonec)
        parcel.writeString(telefonCislo)
        parcel.writeString(mobilCislo)
        parcel.writeString(gsmrCislo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTPTAB3b> {
        override fun createFromParcel(parcel: Parcel): TTPTAB3b {
            return TTPTAB3b(parcel)
        }

        override fun newArray(size: Int): Array<TTPTAB3b?> {
            return arrayOfNulls(size)
        }
    }
}
