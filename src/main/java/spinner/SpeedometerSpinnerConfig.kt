package spinner

import app.core3.SpeedometerSettings
import headerui.HeaderUICallbacks
import headerui.SpeedometerItemSelectedListener

/**
 * The set-up of the header's speedometer spinner: who hears the choice, where the chosen type is
 * stored, the items (in SpeedometerType order) and the listener that joins them.
 */
class SpeedometerSpinnerConfig {
    lateinit var callbacks: HeaderUICallbacks
    lateinit var payload: SpeedometerSettings
    lateinit var items: Array<String>
    lateinit var listener: SpeedometerItemSelectedListener
}
