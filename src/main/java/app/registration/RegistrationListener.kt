package app.registration

/**
 * Receives the result of a train registration sent by [RegistrationController].
 */
interface RegistrationListener {
    fun onResult(isSuccess: Boolean, message: String?, driverId: Int, onlyWatcher: Boolean)
}
