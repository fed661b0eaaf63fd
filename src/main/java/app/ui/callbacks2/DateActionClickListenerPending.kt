package app.ui.callbacks2

import android.app.DatePickerDialog
import android.content.pm.ActivityInfo
import android.view.View
import android.view.View.OnClickListener
import app.dates.thirtyDaysAgo
import app.dialogs2.AgreementDialogFragment
import app.events.ConfirmRideEvent
import app.main.ComponentHolder
import app.map2.MapFragment
import app.model.rows.StationItem
import app.search.SearchTabFragment
import app.search.ToDateListener
import cz.melterel.etd.main.DialogSound
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import java.util.Calendar
import java.util.Date

/**
 * Actions 3 and 6 of DateActionClickListener, moved out of it until their screens
 * (PDFActivity, SearchTabFragment) are in the
 * build; each then goes back into DateActionClickListener's when. Out of the build.
 */
internal fun dateActionClickListenerPending(action: Int, owner: Any) {
        when (action) {


            3 -> {
                val owner = owner as PDFActivity

                // Nothing loads when intentData is null. Otherwise lines load for its trIdent, via
                // and destination at the view model's date, and actions is then cleared.
                owner.pdfViewModel.intentData?.apply {
                    owner.pdfViewModel.lineNamesLoader.load(
                        trIdent,
                        via, owner.pdfViewModel.date.millis,
                        destination,
                        true
                    )

                    owner.pdfViewModel.actions.value = null
                }
            }

            6 -> {
                val owner = owner as SearchTabFragment
                val toEditText = owner.binding!!.etDateEnd
                val fromDate = owner.binding!!.etDate.tag as? Date?

                val minDate = owner.viewModel.input

                // A missing or non-Date tag makes the cast throw, and the picker then opens on
                // today.
                val initialDate =  try{
                    toEditText.tag as Date
                }catch (e: Exception){
                    Date()
                }

                val calendar = Calendar.getInstance()
                calendar.time = initialDate
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val toDatePickerDialog = DatePickerDialog(
                    toEditText.context,
                    ToDateListener(fromDate, owner,  toEditText, minDate),
                    year,
                    month,
                    day
                )


                // The end date cannot be after now.
                toDatePickerDialog.datePicker.maxDate = Date().time

                // The end date cannot precede the start date. With no start date, the lower bound
                // is Date().thirtyDaysAgo().
                toDatePickerDialog.datePicker.minDate = (fromDate ?: Date().thirtyDaysAgo()).time


                toDatePickerDialog.show()
            }

        }
}
