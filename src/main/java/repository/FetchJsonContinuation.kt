/*
 * Invoking it awaits repository.api.fetchJson for param, requesting JSON.
 */
package repository

class FetchJsonContinuation(
    private val repository: SafeApiCall,
    private val param: String
) {
    suspend operator fun invoke() = repository.api.fetchJson(param, "application/json").await()
}
