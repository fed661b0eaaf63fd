package app.ui.callbacks2

import android.app.AlertDialog
import app.dialogs2.AgreementDialogFragment
import app.events.EndRideEvent
import app.model.rows.StationItem
import app.search.SearchTabFragment
import app.settings3.ClearDataClickListener
import app.settings3.DismissButtonListener
import app.settings3.SettingsFragment
import cz.melterel.etd.model.logger.Logger
import java.util.Date

/**
 * Actions 0 and 4 of DialogClickListener, moved out of it until their screens (SearchFragment,
 * the search tabs) are in the build; each
 * then goes back into DialogClickListener's when. Out of the build.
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

            4 -> {
                val owner = owner as SearchTabFragment

                // The end date's tag is passed only when it holds a Date; as? turns any other tag
                // into null.
                owner.showDatePicker(owner.binding!!.etDate, owner.binding!!.etDateEnd.tag as? Date, owner.viewModel.input)
            }

        }
}
