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
 * Action 3 of DateActionClickListener, moved out of it until its screen
 * (PDFActivity) is in the
 * build; it then goes back into DateActionClickListener's when. Out of the build.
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


        }
}
