package observers

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.nightmode.ui.CurrentStationData
import app.nightmode.ui.DelayData
import app.nightmode.ui.HeaderDataTemp
import app.nightmode.ui.SpeedData
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal

/**
 * Shows the header events of the normal timetable header (HeaderFragmentNormal) on its views, as
 * HeaderStateObserver does on the full header: the line label, the next station, the delay and
 * the line speed with the R speed beside it.
 */
class ModeObserver(private val fragment: HeaderFragmentNormal) : Observer<Any> {

    override fun onChanged(value: Any) {
        val binding = fragment.binding
        when (value) {
            is HeaderDataTemp -> {
                binding.panelModel = value
                binding.invalidateAll()
            }
            is CurrentStationData -> binding.headerBinding.setNextStation(value)
            is DelayData -> {
                binding.value2.text = value.text
                binding.value2.setTextColor(ContextCompat.getColor(binding.root.context, value.color))
            }
            is SpeedData -> {
                val rSpeed = value.speedometerRSpeed
                binding.value1.text = value.currentSpeed.replace(" L", "") + if (rSpeed.isNotEmpty()) " R$rSpeed" else ""
            }
            else -> {}
        }
    }
}
