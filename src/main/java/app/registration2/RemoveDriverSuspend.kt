package app.registration2

/** Remove registration*/
suspend fun TrainDriverRegistry.RemoveDriverSuspend() {
    try {
        val orig = trIdent
        // A null trIdent throws here; the catch below logs it and running stays unchanged.
        repository.sendRemoveRegistrationTrainDriver(orig!!)

        running = false

    } catch (ex: Exception) {
        logRegistration("ERROR - sending registration failed - exception: " + ex.message)
    }
}
