/*
 * Parcelable record of one changed property: its name, old value and new value.
 */
package cz.melterel.etd.zob

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrakeItemDiff(
    val propertyName: String,
    val oldValue: String,
    val newValue: String,
) : Parcelable
