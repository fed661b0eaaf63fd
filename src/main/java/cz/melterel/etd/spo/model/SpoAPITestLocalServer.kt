/*
 * Declares the same SPO Retrofit endpoints as SpoAPITest, with the same paths, default header and
 * query values, and return types, except that it has no call for /acquaintance/train. Results
 * arrive as Deferred values that a caller awaits from a coroutine.
 */
package cz.melterel.etd.spo.model

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SpoAPITestLocalServer {

    @GET("/core/api/v1/spo/")
    fun getSPoItems(
        @Header("Content-Type") type: String = "application/json",
    ): Deferred<List<SPOTracklineDTO>>

    @GET("/core/api/v1/spo/content/pdf")
    fun getWellaVik(
        @Header("Content-Type") type: String = "application/json",
        @Query("id") rspToken: String? = null,
        @Query("acquaintance") acq: Boolean = true,
    ): Deferred<SpoDTO>

    @GET("/core/api/v1/spo/content/xml")
    fun getSpoXML(
        @Header("Content-Type") type: String = "application/json",
        @Query("id") rspToken: String? = null,
        @Query("acquaintance") acq: Boolean = true,
    ): Deferred<SpoDTO>

    /**
     * Returns the raw Response, so the caller judges success by status code; the body type is
     * Unit.
     */
    @POST("/core/api/v1/spo/acquaintance")
    fun sendSpoAcqChecked(
        @Header("Content-Type") type: String = "application/json",
        @Body request: SPOSendRequest
    ): Deferred<Response<Unit>>

    @POST("/core/api/v1/spo/acquaintance/check")
    fun getSpoAcqChecked(
        @Header("Content-Type") type: String = "application/json",
        @Body request: SPOCheckedRequest
    ): Deferred<SPOCheckedResponse>
}
