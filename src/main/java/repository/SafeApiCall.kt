/*
 * SafeApiCall keeps a VdApi. Each fetch method builds a one-off continuation object that calls the
 * api and returns the awaited raw result, without a NetworkResult wrapper. safeApiCall is the
 * separate wrapper: it runs a given block and turns its value or exception into a NetworkResult.
 */
package repository

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import retrofit2.HttpException

class SafeApiCall
internal constructor(
    val api: VdApi
) {
    suspend fun fetchVehicleInfo(param: String) = FetchVehicleInfoContinuation(this, param)()

    suspend fun fetchList(param: String) = FetchListContinuation(this, param)()

    suspend fun fetchJson(param: String) = FetchJsonContinuation(this, param)()


    internal suspend fun <T : Any?> safeApiCall(block: suspend () -> T): NetworkResult<T> {
        return try {
            val result = block();
            NetworkResult.Success(result)
        } catch (e: HttpException) {
            val msg = "HttpException ${e.message()}"
            Logger.i("VDRepository", msg)
            // Status 401 maps to UNAUTHORIZED; any other status keeps HttpException.message().
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message())
            }
        } catch (e: Exception) {
            val msg = "Exception ${e.message}"
            Logger.i("VDRepository", msg)
            // A null message falls back to "Unknown error".
            NetworkResult.Failure(e.message ?: "Unknown error")
        }


    }
}
