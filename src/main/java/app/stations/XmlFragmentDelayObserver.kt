package app.stations

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.map4.ActivityType
import cz.melterel.etd.evmerio.R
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
            0 -> {
                val f = fragment
                // Non-null cast, so a null value throws here.
                val isTrainRunning = value as Boolean
                // A running train shows the start icon and a stopped train shows the stop icon.
                val drawable: Drawable? = if (isTrainRunning) {
                    AppCompatResources.getDrawable(f.requireContext(), R.drawable.ic_start)
                } else {
                    AppCompatResources.getDrawable(f.requireContext(), R.drawable.ic_stop)
                }
                // The start/stop button is the tunnel mode's button.
                val button = f.binding.fabToggleTunnel
                button.setImageDrawable(drawable)
            }
            else -> {
                val f = fragment
                // A null delay, or any mode other than NORMAL_XML, leaves delayLive unchanged.
                val delay = value as Delay?
                if (delay != null && f.mainViewModel.mode == ActivityType.NORMAL_XML) {
                    f.mainViewModel.mainState.delayLive.value = delay
                }
            }
        }
    }
}
