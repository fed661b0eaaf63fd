/*
 * Immutable record pairing a length, brake value and primary location code.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class BrakeItemExtractedData(
    val length: Int,
    val brake: Int,
    val locationPrimaryCode: String,
)
