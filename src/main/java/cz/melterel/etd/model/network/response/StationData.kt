/*
 * One station entry: an integer ID paired with a key/value string pair.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class StationData(
        val idStationData: Int,
        val key: String,
        val value: String
)
