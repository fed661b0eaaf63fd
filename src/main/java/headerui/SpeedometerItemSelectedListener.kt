package headerui

import android.view.View
import android.widget.AdapterView
import app.model.rows.SpeedometerType
import spinner.SpeedometerSpinnerConfig

/**
 * The top line's speedometer spinner: the chosen item (in the order of SpeedometerType, as the
 * config's items are) is stored as the speed-signal type and reported to the header.
 */
class SpeedometerItemSelectedListener(private val config: SpeedometerSpinnerConfig) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val type = SpeedometerType.entries[position]
        config.payload.speedometerType = type
        config.callbacks.onSpeedometerChanged(type)
    }

    /** The spinner always holds a selection once it has items; an emptied one keeps the stored type. */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
