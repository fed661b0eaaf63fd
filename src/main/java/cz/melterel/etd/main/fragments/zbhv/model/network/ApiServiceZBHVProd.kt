/*
 * Mirrors ApiServiceZBHV's four calls on the /LOG paths. ZBHVRepository is built on this
 * interface, so the ResponseCreateZBHV that sendZHBV returns here is what the repository wraps.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

import kotlinx.coroutines.Deferred
import cz.melterel.etd.main.fragments.zbhv.model.entity.SR70
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiServiceZBHVProd {
    /**
     * Both list calls hit the same path and differ only in the query: serviceName is HV or SR70,
     * and the HV call also sends beginningNumber=9.
     */
    @GET("/LOG/ETDCodeList")
    fun getHvList(
        @Header("Content-Type") Content: String = "application/json",
        @Query("beginningNumber") beginningNumber: Int = 9,
        @Query("serviceName") serviceName: String = "HV"
    ): Deferred<List<HVNumberDTO>>

    @GET("/LOG/ETDCodeList")
    fun getSr70List(
        @Header("Content-Type") Content: String = "application/json",
        @Query("serviceName") serviceName: String = "SR70"
    ): Deferred<List<SR70>>

    @GET("/LOG/FindVehicle")
    fun getHvTrainInfo(
        @Query("vehicleNumber") vehicleNumber: String
    ): Deferred<VehicleDTOZHBV>

    @POST("/LOG/ZbHv")
    fun sendZHBV(
        @Body body: VehicleRequestBody
    ): Deferred<ResponseCreateZBHV>
}
