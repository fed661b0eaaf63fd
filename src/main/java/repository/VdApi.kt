package repository

import cz.melterel.etd.model.network.response2.VehicleListDataInfo
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Vehicle data (VD) service on the backend-test host (ServiceProvider id 33). The paths follow
 * the vehicle and autocomplete paths of the backend's ApiServiceZBHV.
 */
interface VdApi {
    @GET("/su/api/v2/train/statement/vehicle")
    fun fetchVehicleInfo(@Query("vehicleNumber") vehicleNumber: String): Deferred<VehicleListDataInfo>

    @GET("/core/api/v1/autocomplete/")
    fun fetchList(@Query("query") query: String): Deferred<List<String>>

    @GET("/core/api/v1/autocomplete/json")
    fun fetchJson(@Query("param") param: String, @Header("Content-Type") contentType: String): Deferred<Any>
}
