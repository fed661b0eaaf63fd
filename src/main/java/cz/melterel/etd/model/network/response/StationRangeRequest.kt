/*
 * Wraps a single required driver IC string as a request payload.
 */
package cz.melterel.etd.model.network.response

data class StationRangeRequest(
        val driver_ic: String
)
