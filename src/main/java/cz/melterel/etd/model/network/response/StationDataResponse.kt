package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

/**
 * The parameters (alert distances and such) of one station.
 */
@Keep
data class StationDataResponse(
    val stationNumber: String?,
    val stationData: List<StationData>?
)
