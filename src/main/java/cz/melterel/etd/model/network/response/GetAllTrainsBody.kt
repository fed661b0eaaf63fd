/*
 * Data class holding only a driver_ic string, with no @Keep annotation.
 */
package cz.melterel.etd.model.network.response

data class GetAllTrainsBody(

	val driver_ic: String
)
