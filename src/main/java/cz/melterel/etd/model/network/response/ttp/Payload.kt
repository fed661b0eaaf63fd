package cz.melterel.etd.model.network.response.ttp

import androidx.annotation.Keep

/**
 * The line names (TTP files) of a timetable.
 */
@Keep
data class Payload(
    val ttpFiles: List<String>
)
