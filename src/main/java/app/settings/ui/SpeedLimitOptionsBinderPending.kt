package app.settings.ui

import app.databinding.OptionsPanelBinding

/**
 * SpeedLimitOptionsBinder's constructor from an OptionsPanelBinding (that binding exists nowhere and
 * nothing calls the constructor), moved out unchanged. Out of the build.
 */
internal class SpeedLimitOptionsBinderPending {
    val target: Any

    /**
     * This constructor only stores the binding. It attaches no listener and sets no initial state.
     */
    constructor(binding: OptionsPanelBinding) {
        target = binding
    }
}
