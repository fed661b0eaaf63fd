/*
 * Holds a vehicle's place code and time string and turns them into display text. getText finds the
 * SR70 station whose normalised code matches the place, then appends the time formatted as
 * day.month.year with 24-hour time in Czech locale. getDate parses the same time directly, without
 * catching errors.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

import helper.BindingHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class VehicleZHBV(
    val vehicleNumber: String = "",
    val sType: String,
    val iVehicleSerieCode: String,
    val place: String,
    val time: String
) {

    /**
     * Any exception from parsing or formatting gives an empty string, so a bad time never makes
     * getText fail.
     */
    private fun formatIsoDate(value: String): String {
        return try {
            val instant = Date(BindingHelper.parseTime(value))

            val formatter = SimpleDateFormat("d.M.yyyy HH:mm", Locale("cs", "CZ"))
            formatter.format(instant)
        } catch (e: Exception) {
            ""
        }
    }

    fun getDate(): Date {
        return Date(BindingHelper.parseTime(time))
    }

    fun getText(suggestionsSR70: List<SR70>): String {
        if (place.isEmpty() || time.isEmpty()) return ""

        // Match the station whose SR70 code, without the "-00" suffix and the first dash, equals the place
        val sr70Station = suggestionsSR70.find { sr70 ->
            var code = sr70.sr70.removeSuffix("-00")
            val dashIndex = code.indexOf("-")
            if (dashIndex >= 0) {
                // For example, "54-321-00" loses "-00" and then its first dash, leaving "54321".
                code = code.replaceRange(dashIndex, dashIndex + 1, "")
            }
            code == place
        }

        // If no station matches, the text starts with a space before the date.
        val stationName = sr70Station?.stationName ?: ""

        return stationName + " " + formatIsoDate(time)
    }
}
