/*
 * Holds one brake entry for a train at a location, plus two derived display values: a flag for
 * invalidated or replaced entries and the write time reformatted without its year.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

import helper.BindingHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only rensator is var, so its list can be reassigned after construction.
 */
data class TrainBrakeItem(
    val acqNeeded: Boolean,
    val idTrainBrakeItem: Int,
    val invalidated: Boolean,
    val locationName: String,
    val locationPrimaryCode: String,
    val order: Int,
    val replaced: Boolean,
    var rensator: List<Rensator>,
    val trainNumber: String,
    val uniPokid: Long,
    val writeDate: String
) {
    /**
     * True when either flag is set; false only if both are false.
     */
    val isCursive get() = invalidated || replaced
    val writeFormatTextWithoutYear: String
        get() {
            // Day and month without the year, then 24-hour time, e.g. "05.03 14:07"; writeDate
            // goes through BindingHelper.parseTime first.
            val writeDateFormat =
                SimpleDateFormat("dd.MM HH:mm", Locale("cs", "CZ")).format(
                    Date(
                        BindingHelper.parseTime(writeDate)
                    )
                )
            return writeDateFormat ?: ""
        }

}
