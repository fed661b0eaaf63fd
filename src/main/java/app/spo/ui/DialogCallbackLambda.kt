/*
 * Sends one callback argument to one of four actions chosen by kind, casting primary and secondary
 * to the types each branch expects. The actions are a confirm-or-flag choice, a lazy list of named
 * location segments, a settings toggle, or saving the current email through a bug-report
 * fragment's view model.
 */
package app.spo.ui

import android.location.Location
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.crossing.ItemAccessorLambda as ListItemGetter
import app.crossing.DistanceContent
import app.email.BugReportFragment
import credentials.EmailCredential
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class DialogCallbackLambda(private val primary: Any?, private val kind: Int, private val secondary: Any?) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any {

        when (kind) {

            0 -> {
                val dialogContent = param as Boolean
                // true calls the primary callback with true; false leaves it uncalled and sets the
                // secondary state to true instead.
                if (dialogContent) (primary as (Boolean) -> Any?).invoke(true) else (secondary as MutableState<Boolean>).value = true
            }
            1 -> {
                val scope = param as LazyListScope
                val addingRange = primary as List<Pair<String, List<Location>>>
                // One item per segment (name, points); with a null key, items are identified by position.
                scope.items(
                    addingRange.size,
                    null,
                    ListItemGetter(1,addingRange),
                    DistanceContent(addingRange, secondary as Location?)
                )
            }
            // The state is written even when the view model is null; the null-safe call then just
            // skips setStgVz.
            2 -> {
                val partVz = param as Boolean

                (secondary as MutableState<Boolean>).value = partVz

                (primary as SettingsFragmentViewModel?)?.setStgVz(partVz)
            }
            else -> (primary as BugReportFragment).viewModel.saveEmail((secondary as State<EmailCredential>).value.email)
        }
        return Unit
    }
}
