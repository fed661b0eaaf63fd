package app.ui.callbacks2

import android.app.AlertDialog
import app.dialogs2.AgreementDialogFragment
import app.events.EndRideEvent
import app.model.rows.StationItem
import app.settings3.ClearDataClickListener
import app.settings3.DismissButtonListener
import app.settings3.SettingsFragment
import cz.melterel.etd.model.logger.Logger

/**
 * Action 0 of DialogClickListener, moved out of it until SearchFragment's toolbar title is in
 * the build; it then goes back into DialogClickListener's when. Out of the build.
 */
internal fun dialogClickListenerPending(action: Int, owner: Any) {
        when (action) {
            0 -> {
                val owner = owner as SearchFragment

                Logger.userInput("User clicked on search diff train button")
                owner.apply {
                    resetSearch()
                    searchViewModel.notifyToolbarVisibility.title.value = "Vyhledej jiný vlak"
                }
            }

        }
}
