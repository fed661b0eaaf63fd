/*
 * Sends an access token through SZAPI and turns every outcome into a NetworkResult, so callers get
 * Success or Failure instead of exceptions, except cancellation.
 */
package cz.melterel.etd.model.evmerio

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class SZRepository(private val api: SZAPI) {
    fun logInfo(msg: String){
        Logger.i("ZBHVRepository", msg)
    }

    suspend fun sendAccessToken(token: String): NetworkResult<EVMERIOTokenResponse>{
        return try {
            // The token itself is not logged
            logInfo("sendZHBV called")
            // await suspends until the response arrives; a non-success HTTP status is thrown as
            // HttpException and handled below.
            val res = api.sendAccessToken(AccessTokenDTO(token)).await()
            logInfo("data received $res")
            NetworkResult.Success(res)
        } catch (e: HttpException) {
            logInfo("HttpException ${e.message()}")
            // A 401 maps to the fixed text UNAUTHORIZED so callers can tell it apart; other codes
            // carry the exception message.
            if(e.code() == 401 ){
                NetworkResult.Failure("UNAUTHORIZED")
            }else{
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception){
            // Cancellation is rethrown so the coroutine still cancels rather than reporting a
            // Failure.
            if (e is CancellationException) throw e
            logInfo("Exception ${e.message}")
            // If the message is null, toString yields the text "null".
            NetworkResult.Failure(e.message.toString())
        }
    }
}
