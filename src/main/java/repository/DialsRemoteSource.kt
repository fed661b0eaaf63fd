package repository

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import retrofit2.HttpException

class DialsRemoteSource
constructor(
    private val api: ClearDataType
    )
    {


    suspend fun fetchDials(): NetworkResult<Any> {
        return try {
            Logger.i("VDRepository", "getDials called with param: ")
            val response = api.fetchDials("application/json").await()
            // The dials payload type has no instances in this build: a returned body fails the cast,
            // a missing one the receiver check, so the call always ends in a failure.
            response as Nothing?
            throw NullPointerException("Parameter specified as non-null is null: parameter <this>")

        } catch (e: HttpException) {
            // A 401 maps to the fixed "UNAUTHORIZED" text instead of the exception message.
            if (e.code() == 401) {
                NetworkResult.Failure("UNAUTHORIZED")
            } else {
                NetworkResult.Failure(e.message.toString())
            }
        } catch (e: Exception) {
            // Every other exception, including the failed cast and the thrown
            // NullPointerException, becomes a failure with its message; a null message becomes
            // "null".
            NetworkResult.Failure(e.message.toString())
            }




    }




}
