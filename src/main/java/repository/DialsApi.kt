package repository

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The code lists ("dials") of the backend host (ServiceProvider id 44), as plain JSON.
 */
interface DialsApi {
    @GET("/core/api/v1/dials/")
    fun fetchDials(@Header("Content-Type") contentType: String): Deferred<Any>
}
