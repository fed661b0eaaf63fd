package app.ui.callbacks2

import android.app.AlertDialog
import android.content.Intent
import app.dialogs2.AgreementDialogFragment
import app.events.EndRideEvent
import app.model.rows.StationItem
import app.search.SearchTabAFragment
import app.search.SearchTabFragment
import app.settings3.ClearDataClickListener
import app.settings3.DismissButtonListener
import app.settings3.SettingsFragment
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import java.util.Date

/**
 * Actions 0, 2, 4 and 6 of DialogClickListener, moved out of it until their screens (SearchFragment,
 * PDFActivity, the search tabs) are in the build; each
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

            2 -> {
                val owner = owner as PDFActivity

                owner.binding.bottomBar.apply {
                    // The branch depends on the button's visible label, so changing that text
                    // changes which path runs.
                    if (actionButton.text == "ZOBRAZIT SEZNAM") {
                        owner.showChooseVdDialog()
                    } else {
                        val resultIntent = Intent()
                        resultIntent.putExtra("train_number", owner.pdfViewModel.trainNumber)
                        // The caller receives result code 1 with the train_number extra once the
                        // activity finishes.
                        owner.setResult(1, resultIntent)
                        owner.finish()
                    }
                }
            }

            4 -> {
                val owner = owner as SearchTabFragment

                // The end date's tag is passed only when it holds a Date; as? turns any other tag
                // into null.
                owner.showDatePicker(owner.binding!!.etDate, owner.binding!!.etDateEnd.tag as? Date, owner.viewModel.input)
            }

            6 -> {
                val owner = owner as SearchTabAFragment

                owner.resetForm()
            }

        }
}
