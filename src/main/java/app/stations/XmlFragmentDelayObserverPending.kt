package app.stations

import android.graphics.drawable.Drawable
import app.drawables.DrawableUtils
import app.map4.RideState
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * Kind 0 of XmlFragmentDelayObserver (the start/stop button's icon), moved here unchanged: the
 * drawable helper app.drawables.DrawableUtils and fragment_xml's startStopButton exist nowhere. Out of
 * the build.
 */
internal fun xmlFragmentDelayObserverPending(fragment: XMLFragment, value: Any?) {
    when (0) {
            0 -> {
                val f = fragment
                // Non-null cast, so a null value throws here.
                val isTrainRunning = value as Boolean
                // A running train shows the start icon and a stopped train shows the stop icon.
                val drawable: Drawable? = if (isTrainRunning) {
                    DrawableUtils.getDrawable(f.requireContext(), R.drawable.ic_start)
                } else {
                    DrawableUtils.getDrawable(f.requireContext(), R.drawable.ic_stop)
                }
                val button = f.binding.startStopButton
                button.setImageDrawable(drawable)
            }
    }
}
