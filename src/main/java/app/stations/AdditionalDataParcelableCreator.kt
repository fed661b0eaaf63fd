/*
 * Rebuilds an AdditionalDataParcelable from a Parcel by reading a file id and then a version
 * string, the order the writer must use; a null read becomes an empty string.
 */
package app.stations

import android.os.Parcel
import android.os.Parcelable
import cz.melterel.etd.xmlttp.fragments.xml.AdditionalDataParcelable

/** Creator for AdditionalDataParcelable. */
class AdditionalDataParcelableCreator : Parcelable.Creator<AdditionalDataParcelable> {
    override fun createFromParcel(parcel: Parcel): AdditionalDataParcelable {
        val fileId = parcel.readString() ?: ""
        val version = parcel.readString() ?: ""
        return AdditionalDataParcelable(Pair(fileId, version))
    }

    override fun newArray(size: Int): Array<AdditionalDataParcelable?> = arrayOfNulls(size)
}
