package app.records

import repository.SafeApiCall

/**
 * The backend calls behind the local station list of the NorraVex screen.
 */
class RemoteListLoader(val api: SafeApiCall)
