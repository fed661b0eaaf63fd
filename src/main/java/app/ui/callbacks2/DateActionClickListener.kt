/*
 * Dispatches clicks for several unrelated screens on an integer action code. The owner is passed
 * as Any and cast to the screen that the code expects. Depending on the code, a click resets a
 * search, toggles the map's auto-centre, loads documents in the PDF viewer, confirms a ride,
 * checks the volume before ending a session, or opens a bounded end-date picker. A code paired
 * with the wrong owner throws ClassCastException when clicked.
 */
package app.ui.callbacks2

import app.obligation.StationEvent as ConfirmRideEvent
import app.dialogs2.AgreementDialogFragment
import app.crossing.EtcsChooserDialog
import android.content.pm.ActivityInfo
import android.view.View
import android.view.View.OnClickListener
import app.main.ComponentHolder
import app.map2.MapFragment
import app.main3.SoundVolumeDialogFragment
import app.search.SearchTabBFragment
import app.search.SearchTabFragment
import app.search.ToDateListener
import app.search.etDate
import app.search.etDateEnd
import app.spo.ui2.SpoUiUtils
import android.app.DatePickerDialog
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import java.util.Calendar
import java.util.Date
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity

class DateActionClickListener(
    private val action: Int,
    private val owner: Any,
) : OnClickListener {
    /**
     * Takes the owner first, unlike the primary constructor, and always uses action 4, the
     * confirm-ride case, so agreement-dialog callers never pass a code.
     */
    constructor(owner: AgreementDialogFragment, action: Int) : this(4, owner)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner as SearchFragment

                Logger.userInput("User clicked on search again button in error view")
                owner.resetSearch()
            }

            1 -> {
                // The ETCS chooser's download button downloads the documents that are still
                // missing again; with ETCS not allowed (no controller) the click does nothing.
                val controller = (owner as EtcsChooserDialog).viewModel.etcsController
                controller?.refresh(false)
            }

            2->{
                val owner = (owner as ComponentHolder).payload as MapFragment

                // The flag is flipped and the new value is pushed into routeLiveData, so its
                // observers see the same state. updateMapSettings is called afterwards so that the
                // map controller acts on the changed flag.
                owner.mapViewModel.autoCenter = !owner.mapViewModel.autoCenter
                owner.mapViewModel.routeLiveData.value = owner.mapViewModel.autoCenter
                owner.mapControllerUI.updateMapSettings()
            }
            3 -> {
                val owner = owner as PDFActivity

                // Nothing loads when intentData is null. Otherwise the train's documents load for
                // its trIdent, via and destination, to open the brake report that the last "new
                // ZOB" message named (zobId), and the message panel is then closed.
                owner.pdfViewModel.intentData?.apply {
                    owner.pdfViewModel.lineNamesLoader.downloadDataForOpenZob(
                        trIdent,
                        via, owner.pdfViewModel.pushIntentHandler.zobId,
                        destination,
                        true
                    )

                    owner.pdfViewModel.actions.value = null
                }
            }

            4 -> {
                val owner = owner as AgreementDialogFragment

                Logger.i("DialConfDeparture", "User clicked on button to confirm")
                val controller = owner.controller
                // No event is sent when the dialog has no controller or the controller has no
                // current item. The dialog is still dismissed in every case.
                if (controller != null) {
                    val state = controller.currentItem
                    if (state != null) {
                        controller.handleEvent(ConfirmRideEvent(state))
                    }
                }

                owner.dismiss()
            }

            5 -> {
                val owner = owner as SoundVolumeDialogFragment

                // If the volume is too low, the dialog stays open and only refreshes its display,
                // so the session ends only on a later click after the volume has been raised.
                if (owner.soundController.isVolumeAboveThreshold()) {
                    owner.dismiss()
                    (owner.activity as MainActivity).apply {
                        // onEnd runs only when registration data is present. With none, the dialog
                        // is still dismissed and the orientation is left as it was.
                        mainViewModel.registrationData.value?.let {
                            mainViewModel.onEnd(it, scheduledForLogout = false)
                            // Let the sensor decide the orientation again
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                } else {
                    owner.updateVolumeDisplay()
                }
            }

            6 -> {
                val owner = owner as SearchTabFragment
                val toEditText = owner.binding!!.etDateEnd
                // The safe cast yields null when the start field's tag is unset or not a Date, and
                // null later selects the thirty-day lower bound.
                val fromDate = owner.binding!!.etDate.tag as? Date?

                val minDate = owner.viewModel.input

                // The picker opens on the end field's stored date, or on today when the tag is
                // null or not a Date: the hard cast then throws and the catch supplies Date().
                val initialDate =  try{
                    toEditText.tag as Date
                }catch (e: Exception){
                    Date()
                }

                val calendar = Calendar.getInstance()
                calendar.time = initialDate
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the
                // value is passed unchanged.
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val toDatePickerDialog = DatePickerDialog(
                    toEditText.context,
                    ToDateListener(fromDate, owner,  toEditText, minDate),
                    year,
                    month,
                    day
                )


                // The selectable range ends at the current moment and starts at the chosen start
                // date, or thirty days before now when no start date is set. So with no start
                // chosen, the user can pick any day from a month back up to today.
                toDatePickerDialog.datePicker.maxDate = Date().time

                toDatePickerDialog.datePicker.minDate = (fromDate ?: Date().thirtyDaysAgo()).time


                toDatePickerDialog.show()
            }

            else -> {
                val owner = owner as SearchTabBFragment

                // Every code not listed above resets the train-search tab's form, so an unknown
                // code lands here and needs a SearchTabBFragment owner.
                owner.resetForm()
            }

        }
    }

}

// The search tab's names for its period search (the view model's user search) and for the start
// of the default period.
private val AdminViewModel.input get() = groupController
/**
 * Delegates to SpoUiUtils, with the receiver as the reference date.
 */
private fun Date.thirtyDaysAgo() = SpoUiUtils.thirtyDaysAgo(this)
