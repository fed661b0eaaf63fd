/*
 * Holds the file part of a TTP request so it can pass between Android components as a Parcelable,
 * written and read field by field in one fixed order.
 */
package cz.melterel.etd.model.network2.requests

import android.os.Parcel
import android.os.Parcelable

data class TTPRequestFilePart(
    val transactionId:String,
    val fileUrl:String,
    val validForDay: Long,
    val trainNumber: Int,
    val pathId: String
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TTPRequestFilePart> {
            // Reads in the same order writeToParcel writes: two strings, a long, an int, then a
            // string; a null string read throws on !!.
            override fun createFromParcel(parcel: Parcel): TTPRequestFilePart {
                return TTPRequestFilePart(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TTPRequestFilePart?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(fileUrl)
        dest.writeLong(validForDay)
        dest.writeInt(trainNumber)
        dest.writeString(pathId)
    }
}
