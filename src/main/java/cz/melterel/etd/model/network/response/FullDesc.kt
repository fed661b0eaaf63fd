package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

/**
 * @param arrival Arrival
 * @param departure Departure
 * @param from Odkud
 * @param to Kam
 */

@Keep
data class FullDesc (
    val arrival: Long?,
    val departure: Long?,
    val from: String?,
    val to: String?,
    val railwayCompany: String?
)
