package app.spo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.email.BugReportFragment
import app.email.state.EmailState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * The kinds of DialogCallbackLambda (an R8 group) whose screens wait on members no file of the tree
 * holds: kind 2 (SettingsFragmentViewModel.setNavesidlaVZ) and kind 3 (BugReportFragment.getViewModel,
 * EmailState). Moved here unchanged; out of the build.
 */
internal class DialogCallbackLambdaPending(private val primary: Any?, private val kind: Int, private val secondary: Any?) {
    fun invoke(param: Any?): Any {
        when (kind) {
            // The local state is set first; a null view model is tolerated and just skipped.
            2 -> {
                val partVz = param as Boolean

                (secondary as MutableState<Boolean>).value = partVz

                (primary as SettingsFragmentViewModel?)?.setNavesidlaVZ(partVz)
            }
            else -> (primary as BugReportFragment).getViewModel().saveEmail((secondary as State<EmailState>).value.address)
        }
        return Unit
    }
}
