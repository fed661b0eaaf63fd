package app.stations

import app.map4.ActivityType as RideState
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.Delay

// Observer callbacks of XMLFragment: kind 0 updates the start/stop button drawable, any other
// kind forwards a delay to the main state while in normal XML mode.
class XmlFragmentDelayObserver(
    val fragment: XMLFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 (the start/stop button's icon: app.drawables.DrawableUtils and the binding's
            // startStopButton exist nowhere) waits in XmlFragmentDelayObserverPending.kt.
            else -> {
                val f = fragment
                // A null delay, or any mode other than NORMAL_XML, leaves delayLive unchanged.
                val delay = value as Delay?
                if (delay != null && f.mainViewModel.mode == RideState.NORMAL_XML) {
                    f.mainViewModel.mainState.delayLive.value = delay
                }
            }
        }
    }
}
