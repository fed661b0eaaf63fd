package app.storage2

import app.sessions.SessionState
import app.sessions.SessionStateHolder
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Kinds 0 (the settings view model's combined state) and else (the session holder) of
 * FlowValueCollector, moved out of it unchanged: the view model has no combinedState and
 * app.sessions exists nowhere. Out of the build; each goes back into FlowValueCollector's when with
 * its caller.
 */
internal suspend fun flowValueCollectorPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted; toInt() drops a fractional part, so 3.7 is stored as 3.
                val number = value as Number
                val vm = target as SettingsFragmentViewModel
                vm.combinedState.value = number.toInt()
            }
            else -> {
                val s = value as SessionState
                val vm = target as SessionStateHolder
                vm.currentState.set(s)
            }
        }
}
