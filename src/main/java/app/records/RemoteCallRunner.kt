package app.records

import repository.SafeApiCall

/**
 * The backend calls behind the vehicle (HV) number suggestions of the NorraVex screen.
 */
class RemoteCallRunner(val api: SafeApiCall) {
    /** The numbers the backend suggests for the typed text. */
    suspend fun fetchList(query: String?): List<String> = api.fetchList(query ?: "")
}
