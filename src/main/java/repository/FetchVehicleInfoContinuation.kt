/*
 * Invoking it awaits repository.api.fetchVehicleInfo for param and returns that result.
 */
package repository

class FetchVehicleInfoContinuation(
    private val repository: SafeApiCall,
    private val param : String

) {
    suspend operator fun invoke()= repository.api.fetchVehicleInfo(param).await()
}
