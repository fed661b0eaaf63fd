/*
 * Sends the driver registration; running turns true only when the send returns, while any
 * exception is just logged.
 */
package app.registration2

/** Send registration*/
suspend fun TrainDriverRegistry.RegisterDriverSuspend(origTrainNumber: String) {
    try {
        repository.sendRegistrationTrainDriver(origTrainNumber, false)

        running = true

    } catch (ex: Exception) {
        logRegistration("ERROR - sending registration failed - exception: " + ex.message)
    }
}
