package app.records

import repository.SafeApiCall

/**
 * The backend calls behind the local station list of the NorraVex screen.
 */
class RemoteListLoader(val api: SafeApiCall) {
    /** The names the backend suggests for the typed text. */
    suspend fun fetchList(query: String?): List<String> = api.fetchList(query ?: "")
}
