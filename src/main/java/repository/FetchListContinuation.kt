/*
 * Invoking it awaits repository.api.fetchList for param and returns that result.
 */
package repository

class FetchListContinuation(
    private val repository: SafeApiCall,
    private val param : String
) {
    suspend operator fun invoke() = repository.api.fetchList(param).await()
}
