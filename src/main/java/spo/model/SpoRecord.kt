/*
 * Holds one SPO instruction row with mutable display flags and picks which raw validities apply.
 * Construction stamps each raw validity with departureTime, and selectValidities compares that
 * against each validity's parsed start.
 */
package spo.model

import app.validity.isFilteredOut
import app.validity2.isTimestampWithinDay
import cz.melterel.etd.xmlttp.model.SPOValidity
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class SPORecord(
    val instructionId: String,
    val startDestination: String,
    val endDestination: String,
    val symbolId: Int,
    val kilometers: Pair<*, *>?,
    val additionalText: String,
    val trackSectionName: String = "",
    val spoValidity: List<SPOValidity> = listOf(),
    val spoValidityRaw: List<SPOValidity>? = null,
    var isAcq: Boolean = false,
    val trackName: String = "",
    var isActive: Boolean = true,
    val isSidePanel: Boolean = true,
    val speed: Int = 0,
    val departureTime: Long
) {
    var isHighlighted: Boolean = false
    var state: FilterType = FilterType.NONE
    var isDirty = false

    /**
     * Mutates the raw validity objects themselves; entries in spoValidity are left unchanged.
     */
    init {
        spoValidityRaw?.forEach {
            it.currentTime = departureTime
        }
    }

    fun selectValidities(
        filterType: FilterType, isSimulationRunning: Boolean
    ): List<SPOValidity> {
        // A null raw list gives an empty result, and TOMORROW is passed on the same flag as a
        // running simulation.
        val validities = spoValidityRaw?.filter { spoValidity ->
            !isFilteredOut(
                spoValidity, isSimulationRunning || filterType == FilterType.TOMORROW, filterType == FilterType.YESTERDAY
            )
        } ?: listOf()
        // Expects exactly one fraction digit, so other shapes fail inside runCatching and become
        // 0.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        // First validity whose start falls on the same day as its current time; unparsable starts count as 0
        val selectedValidity = validities.find {
            val instant = it.validFrom?.let { timestampString ->
                runCatching {
                    val dateAndTime = LocalDateTime.parse(timestampString, formatter)
                    // Uses the device time zone, so the epoch millis depend on where the device is
                    // set.
                    dateAndTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                }.getOrNull()
            } ?: 0L
            isTimestampWithinDay(it.currentTime, instant, 0)
        }
        // While a simulation runs, all filtered validities are kept even when one matches the day.
        if (selectedValidity != null && !isSimulationRunning) return listOf(selectedValidity)
        return validities
    }
}
