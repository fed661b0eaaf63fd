package app.settings3

import android.widget.CompoundButton
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.logger.Logger

/** The settings screen's test-mode switch: switches the app's test mode for this run. */
class CardSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        Logger.userInput("User switched test mode: $isChecked")
        EtdApp.testModeEnabled = isChecked
    }
}
