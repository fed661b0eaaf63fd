package app.registration2

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers the driver on the train whose timetable is open (the backend then sends it that train's
 * push messages) and removes the registration again. The running flag says whether a registration
 * was sent.
 */
class TrainDriverRegistry(val repository: IETDRepository) {

    var running = false

    /** The train the driver was registered on; the removal names it. */
    var trIdent: String? = null

    // Own scope on the main dispatcher, tied to a fresh job.
    val scope = CoroutineScope(Dispatchers.Main + Job())

    fun logRegistration(msg: String) {
        Logger.i("FBSTJRRegistration", msg)
    }

    fun incrementDriverCounter(trainIdent: String?) {
        if (trainIdent == null) {
            logRegistration("ERROR - no train to register on")
            return
        }
        trIdent = trainIdent
        scope.launch { RegisterDriverSuspend(trainIdent) }
    }

    fun decrementDriverCounter() {
        scope.launch { RemoveDriverSuspend() }
    }
}
