/*
 * Saves the speedometer type that matches the radio button that became checked.
 */
package app.crossing

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import app.core3.SpeedometerSettings
import app.model.rows.SpeedometerType

class SpeedometerRadioListener(
    val rootView: View,
    val radioGroup: RadioGroup,
    val dialog: SpeedometerChooserDialog,
    val speedometerSettings: SpeedometerSettings
) : RadioGroup.OnCheckedChangeListener {


    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val typ = rootView.findViewById<View>(checkedId) as RadioButton
        // The position is the button's child index in the group, so layout order decides the type;
        // for example, the third child gives 2 and stores SPEEDOMETER_N_UP_18.
        val position = radioGroup.indexOfChild(typ)
        val type: SpeedometerType  =  when (position) {
            0 -> SpeedometerType.SPEEDOMETER_N_DOWN
            1 -> SpeedometerType.SPEEDOMETER_N_UP
            2 -> SpeedometerType.SPEEDOMETER_N_UP_18
            3 -> SpeedometerType.SPEEDOMETER_NS
            // A fifth child maps back to SPEEDOMETER_N_DOWN; any later index throws
            // IllegalArgumentException.
            4 -> SpeedometerType.SPEEDOMETER_N_DOWN
            else -> {
                throw IllegalArgumentException("Invalid position: $position")
            }

        }

        speedometerSettings.speedometerType = type
    }
}
