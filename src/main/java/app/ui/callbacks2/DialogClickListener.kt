/*
 * Handles dialog and form buttons across screens by an integer action code, casting the Any owner
 * to the screen that code belongs to. Cases restart a train search, confirm data deletion in
 * settings, continue or leave the PDF viewer, open the start-date picker, search by train number,
 * end a ride, reset a form, dismiss a dialog, or set skipConfirm and go back in the ZOB activity.
 * The caller must pair code and owner; a mismatch throws ClassCastException on click.
 */
package app.ui.callbacks2

import app.obligation.AlertEvent as EndRideEvent
import app.dialogs2.AgreementDialogFragment
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import app.privelor.PriveLorDialog
import app.search.SearchTabAFragment
import app.search.SearchTabBFragment
import app.search.SearchTabFragment
import app.search.etDate
import app.search.etDateEnd
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import java.util.Date
import app.settings3.ClearDataClickListener
import app.settings3.DismissClickListener as DismissButtonListener
import app.settings3.SettingsFragment
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.zob.ui.ZobActivity

class DialogClickListener(private val action: Int,private val owner: Any) : OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val owner = owner as SearchFragment

                Logger.userInput("User clicked on search diff train button")
                owner.apply {
                    resetSearch()
                    // The label that the search's Loading state sets (CallbackDispatcher kind 0).
                    searchViewModel.uiState.errorLive.value = "Vyhledej jiný vlak"
                }
            }

            1 -> {
                val owner = owner as SettingsFragment

                owner.apply {
                    // A confirmation dialog is built only when the view model reports data. Its
                    // positive button hands the owner to ClearDataClickListener, and its negative
                    // button uses DismissButtonListener(0). The return keeps the no-data message
                    // below from also showing.
                    if (viewModel.hasData()) {
                        if (!viewModel.hasData()) {
                            showDeleteConfirmation("Na zařízení není žádný TJŘ")
                        }
                        // Confirm with the user before clearing data
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage("Odstanit soubory")
                            .setPositiveButton("Odstranit", ClearDataClickListener(owner))
                            .setNegativeButton("Zpět", DismissButtonListener(0))
                        builder.create().show()

                        return
                    }

                    showDeleteConfirmation("Na zařízení není žádný TJŘ")
                }
            }

            2 -> {
                val owner = owner as PDFActivity

                owner.binding.notificationLayout.apply {
                    // The branch depends on the button's current label text, so a changed label
                    // string elsewhere would send every click down the finish path.
                    if (buttonText.text == "ZOBRAZIT SEZNAM") {
                        owner.showChooseVdDialog()
                    } else {
                        val resultIntent = Intent()
                        resultIntent.putExtra("train_number", owner.pdfViewModel.trainNumber)
                        // The caller of this activity receives result code 1 with the train number
                        // as an extra before the activity finishes.
                        owner.setResult(1, resultIntent)
                        owner.finish()
                    }
                }
            }

            4 -> {
                val owner = owner as SearchTabFragment

                // Opens the picker for the start field, bounded by the end field's date when its
                // tag holds one, and writing into the view model's range controller.
                owner.showDatePicker(owner.binding!!.etDate, owner.binding!!.etDateEnd.tag as? Date, owner.viewModel.input)
            }

            5 -> {
                val owner = owner as SearchTabBFragment

                // No search runs while the input is unset. logServerID must parse as an Int; a
                // NumberFormatException is caught and only logged, so a bad value just yields no
                // search.
                val input = owner.viewModel.trainSearch.input.value
                if (input != null) {
                    try {
                        owner.viewModel.trainSearch.searchByTrain(
                            input.logServerID.toInt()
                            , input.dateStart)
                    } catch (e: Exception) {
                        // Handle parsing exceptions
                        Logger.i("FragVMSearchByTrain", e.message.toString())
                    }
                }
            }

            // Code 3 is placed after 5, but when matches by value, so the order of the branches
            // has no effect.
            3 -> {
                val owner = owner as AgreementDialogFragment

                Logger.i("DialConfDeparture", "User clicked on button to end ride")
                val controller = owner.controller
                if (controller != null) {
                    val state = controller.currentItem
                    if (state != null) {
                        // As in the confirm case of DateActionClickListener, the end event is sent
                        // only with a controller and a current item, and the dialog is dismissed
                        // either way.
                        controller.handleEvent(EndRideEvent(state))
                    }
                }

                owner.dismiss()
            }

            6 -> {
                val owner = owner as SearchTabAFragment

                owner.resetForm()
            }

            7 ->{
                val owner = owner as PriveLorDialog

                owner.dismiss()
            }

            else  -> {
                val owner = owner as ZobActivity

                // skipConfirm is set before onBackPressed, so the back handling already sees it as
                // true.
                owner.skipConfirm = true
                owner.onBackPressed()
            }
        }
    }

}

// The period search tab's range controller, which the date picker writes.
private val AdminViewModel.input get() = groupController
