/*
 * Declares the Retrofit endpoints for the ZBHV screen's lookups and submission under the /core and
 * /su paths. Each call returns a Deferred that the caller awaits inside a coroutine, and sendZHBV
 * here yields a Boolean.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

import kotlinx.coroutines.Deferred
import cz.melterel.etd.main.fragments.zbhv.model.entity.SR70
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiServiceZBHV {
    /**
     * Calling with no arguments requests
     * /core/api/v1/autocomplete/?beginningNumber=9&serviceName=HV, because Kotlin fills in the
     * defaults before Retrofit sees the call.
     */
    @GET("/core/api/v1/autocomplete/")
    fun getHvList(
        @Header("Content-Type") Content: String = "application/json",
        @Query("beginningNumber") beginningNumber: Int = 9,
        @Query("serviceName") serviceName: String = "HV"
    ): Deferred<List<HVNumberDTO>>

    @GET("/core/api/v1/autocomplete/")
    fun getSr70List(
        @Header("Content-Type") Content: String = "application/json",
        @Query("serviceName") serviceName: String = "SR70"
    ): Deferred<List<SR70>>

    @GET("/su/api/v2/train/statement/vehicle")
    fun getHvTrainInfo(
        @Query("vehicleNumber") vehicleNumber: String
    ): Deferred<VehicleDTOZHBV>

    @POST("/su/api/v2/train/statement/zbhv")
    fun sendZHBV(
        @Body body: VehicleRequestBody
    ): Deferred<Boolean>
}
