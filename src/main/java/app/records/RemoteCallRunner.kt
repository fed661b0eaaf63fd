package app.records

import repository.SafeApiCall

/**
 * The backend calls behind the vehicle (HV) number suggestions of the NorraVex screen.
 */
class RemoteCallRunner(val api: SafeApiCall)
