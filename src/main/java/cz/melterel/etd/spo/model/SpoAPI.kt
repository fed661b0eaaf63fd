/*
 * Retrofit declarations for listing items and for fetching one item's content as PDF or XML, each
 * returning a Deferred that callers await from a coroutine.
 */
package cz.melterel.etd.spo.model

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

const val GET_SPO_ITEMS: String = "core/api/v1/spo/"
const val GET_SPO_CONTENTS_PDF: String = "core/api/v1/spo/content/pdf"
const val GET_SPO_CONTENTS_XML: String = "core/api/v1/spo/content/xml"

interface SpoAPI {
	@GET(GET_SPO_ITEMS)
	fun getSPoItems(
		@Header("Content-Type") contentType: String = "application/json"
	): Deferred<List<SPOTracklineDTO>>

	/**
	 * A null id leaves the id query parameter out of the request, since Retrofit omits null query
	 * values.
	 */
	@GET(GET_SPO_CONTENTS_PDF)
	fun getWellaVik(
		@Header("Content-Type") contentType: String = "application/json",
		@Query("id") id: String? = null
	): Deferred<SpoDTO>

	@GET(GET_SPO_CONTENTS_XML)
	fun getSpoXML(
		@Header("Content-Type") contentType: String = "application/json",
		@Query("id") id: String? = null
	): Deferred<SpoDTO>
}
