/*
 * Wraps ApiServiceZBHVProd calls so that each one awaits its Deferred, logs progress and returns a
 * NetworkResult instead of throwing. Every method maps an HTTP 401 to Failure("UNAUTHORIZED"), and
 * maps any other HttpException or Exception to a Failure holding the exception message.
 * getVehicleData also returns a Failure when the DTO cannot be turned into a vehicle.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

import cz.melterel.etd.main.fragments.zbhv.model.entity.SR70
import cz.melterel.etd.main.fragments.zbhv.model.entity.VehicleZHBV
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import util.formatNumber

/**
 * Turns every call's outcome into NetworkResult. Cancellation of the awaiting coroutine is
 * rethrown rather than turned into Failure.
 */
class ZBHVRepository(
    val api: ApiServiceZBHVProd,
) {
    suspend fun getHvList(): NetworkResult<List<String>> {
        return try {
            logInfo("Getting hv list")
            // await() suspends until the call finishes and rethrows its error, which is how
            // failures reach the catch blocks below.
            val hvListDto = api.getHvList().await()
            logInfo("hv list received with size: ${hvListDto.size}")
            // Only the cislo strings are kept, so an empty reply becomes Success(emptyList())
            // rather than a Failure.
            val hv = hvListDto.map { it.cislo }
            NetworkResult.Success(hv)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // A 401 gives callers a fixed string to test for; any other code, such as a 500,
            // yields a Failure carrying the exception's message text.
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            // e.message may be null, in which case toString() puts the text "null" into the
            // Failure.
            NetworkResult.Failure(e.message.toString())
        }
    }

    suspend fun getSR70List(): NetworkResult<List<SR70>> {
        return try {
            logInfo("Getting hv list")
            val sr70List = api.getSr70List().await()
            logInfo("hv list received with size: ${sr70List.size}")
            NetworkResult.Success(sr70List)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e.message.toString())
        }
    }

    suspend fun getVehicleData(hv: String): NetworkResult<VehicleZHBV> {
        return try {
            logInfo("Getting hv list")
            // The vehicle number goes through formatNumber before the query, while toVehicle
            // receives the unformatted hv.
            val vehicleDTO = api.getHvTrainInfo(hv.formatNumber()).await()
            logInfo("data received ")
            val vehicleZHBV = vehicleDTO.toVehicle(hv)
            // toVehicle can return null; the DTO's err field, turned into a string, then becomes
            // the Failure text.
            if (vehicleZHBV == null) {
                NetworkResult.Failure(vehicleDTO.err.toString())
            } else {
                NetworkResult.Success(vehicleZHBV)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e.message.toString())
        }
    }

    fun logInfo(msg: String) {
        Logger.i("ZBHVRepository", msg)
    }

    suspend fun sendZHBV(body: VehicleRequestBody): NetworkResult<ResponseCreateZBHV> {
        return try {
            logInfo("sendZHBV called with param: $body")
            logInfo(body.toString())
            // The reply is wrapped as is and responseStatus is not inspected, so any status
            // reaches the caller as Success.
            val data = api.sendZHBV(body).await()
            logInfo("data received ")
            NetworkResult.Success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e.message.toString())
        }
    }
}
