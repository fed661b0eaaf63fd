package app.etd.notifications

import app.databinding.ModeSelectBinding
import app.nightmode.ui.SwapState
import app.nightmode.ui.UiCallbacks
import cz.melterel.etd.evmerio.R
import mode.ModeItem

/**
 * The timetable header's GPS/manual mode spinner controller, which the shrinker merged into
 * NotificationSender as its second constructor (HeaderTopLineFragment's spinnerModeUIController):
 * parked here, out of the build, until its ModeItem, SwapState and UiCallbacks exist; it then
 * becomes its own class.
 */
class NotificationSenderPending {
    val repository: Any
    val viewModel: Any
    var sendEnabled = true
    var location: Any? = null
    val dataHolder: Any

    // Constructor for UI adapter logic
    constructor(repository: ModeSelectBinding, uiCallbacks: UiCallbacks) {
        this.repository = repository
        this.viewModel = uiCallbacks

        this.sendEnabled = true

        this.dataHolder = arrayOf(
            ModeItem("Manu\u00e1ln\u00ed", R.drawable.ic_mode_manual),
            ModeItem("GPS", R.drawable.ic_mode_location)
        )

        this.location = SwapState(this)
    }
}
