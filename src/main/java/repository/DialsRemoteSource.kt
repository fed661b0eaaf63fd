/*
 * fetchDials asks DialsApi for dials with a JSON content type and awaits the reply. It returns the
 * response as NetworkResult.Success, or the error as NetworkResult.Failure.
 */
package repository

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import retrofit2.HttpException

class DialsRemoteSource
constructor(
    private val api: DialsApi
    )
    {


    suspend fun fetchDials(): NetworkResult<Any> {
        return try {
            Logger.i("VDRepository", "getDials called with param: ")
            val response = api.fetchDials("application/json").await()
            NetworkResult.Success(response)

        } catch (e: HttpException) {
            // Only status 401 gets the fixed text UNAUTHORIZED. Any other HTTP code keeps the
            // exception's message, and a null message becomes "null".
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            // Every other exception becomes a failure with its message; a null message becomes
            // "null".
            NetworkResult.Failure(e.message.toString())
            }




    }




}
