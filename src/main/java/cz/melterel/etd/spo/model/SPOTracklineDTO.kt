/*
 * kotlinx-serializable item of the list getSPoItems returns; contents is optional and defaults to
 * null.
 */
package cz.melterel.etd.spo.model

import kotlinx.serialization.Serializable

@Serializable
data class SPOTracklineDTO(
	val id: Int,
	val name: String,
	val trainDirection: String,
	val validFrom: List<Int>,
	val validTo: List<Int>,
	val contents: List<String>? = null
)
