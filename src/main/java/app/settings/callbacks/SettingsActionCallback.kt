/*
 * Handles Boolean callbacks for three cases chosen by variant: the settings sort order, a settings
 * flag, and the result of a registration check. The argument is cast to Boolean before any branch
 * runs, so any other argument throws. In the two settings branches the Compose state is written
 * before the view model is called, so in variant 1 the switch still moves when the view model is
 * null.
 */
package app.settings.callbacks

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import app.main3.ConfirmRegistrationClickListener
import app.registration.DeclineRegistrationClickListener
import app.model.rows.DetailCallbacks
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.xmlttp.model.RegistrationData2

/**
 * Boolean callbacks of the settings screen and of the registration flow.
 *
 * Discriminator [variant]:
 *   0 = sort order: first = SettingsFragmentViewModel, second = MutableState (isSort)
 *   1 = first = SettingsFragmentViewModel (nullable), second = MutableState (isKonecNastupistSet)
 *   2 = first = MainActivity, second = RegistrationData2; registers, or asks again when there is no token
 */
class SettingsActionCallback(
    private val first: Any?,
    private val variant: Int,
    private val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val b = p1 as Boolean
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val isSort = second as MutableState<Any?>
                val vm = first as SettingsFragmentViewModel
                // true maps to DetailCallbacks.ASC and false to DSC, and the same constant goes to
                // both the state and setSortOrder, so the two always match.
                if (b) {
                    isSort.value = DetailCallbacks.ASC
                    vm.setSortOrder(DetailCallbacks.ASC)
                } else {
                    isSort.value = DetailCallbacks.DSC
                    vm.setSortOrder(DetailCallbacks.DSC)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val isKonecNastupistSet = second as MutableState<Any?>
                // With a null view model only the state changes and setStopEnabled is skipped.
                isKonecNastupistSet.value = b
                (first as SettingsFragmentViewModel?)?.setStopEnabled(b)
            }
            else -> {
                val activity = first as MainActivity
                val data = second as RegistrationData2
                // Any variant other than 0 and 1 reaches this branch. true opens registration with
                // the captured data; false shows a dialog whose positive button listener gets the
                // same activity and data.
                if (b) {
                    activity.openRegistration(data)
                } else {
                    AlertDialog.Builder(activity)
                        .setTitle("Chyba")
                        .setMessage(activity.getString(R.string.error_no_token))
                        .setPositiveButton("ANO", ConfirmRegistrationClickListener(activity, data))
                        .setNegativeButton("NE", DeclineRegistrationClickListener())
                        .create()
                        .show()
                }
            }
        }
    }

}
