package stopactions

import callbacks.StopCallback
import cz.melterel.etd.model.logger.Logger

/** Hands each change of a stop entry on to [callback]; [kind] 0 is the only kind. */
class StopForwarder(val kind: Int, val callback: StopCallback) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = callback(value)
}

/** The forwarder of the compact (phone) layout: it does the same. */
typealias AlternateStopForwarder = StopForwarder

/** The target-station choice: it is logged, as no station list is offered beyond "Nevybráno". */
object StopSelectionCallback : (String) -> Unit {
    override fun invoke(station: String) = Logger.d("StopSelection", "target station: $station")
}
