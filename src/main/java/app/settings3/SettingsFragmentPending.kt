package app.settings3

import app.callbacks.UiCallback
import app.callbacks.CallbackHandler

/**
 * The lines of SettingsFragment.onCreateView that wait, unchanged, on what is not in the build: the
 * train-length box (TrainLengthListener: no key and no reader of it in the tree) with its observer
 * (CallbackHandler 1 sets the box, binding name toggleRow), and the observer of the settings stores'
 * uiState (UiCallback 3 is InfoPanelFragment's kind; nothing describes that state). Out of the build;
 * each goes back into onCreateView with what it needs.
 */
internal fun SettingsFragment.onCreateViewPending() {
        getBinding().firstItem.setTrainLengthBox.setOnCheckedChangeListener(
            TrainLengthListener(this)
        )

        getViewModel().handlerState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            CallbackHandler(
                1,
                this
            )
        ))

        getViewModel().sortPrefsHolder.liveState.uiState.observe(viewLifecycleOwner, ItemViewHolder(
            0,
            UiCallback(
                3,
                this
            )
        ))
}
