package app.pa.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.model.RegistrationData2
import app.crossing.SpeedometerChooserDialog
import app.dialogs2.AgreementDialogFragment
import app.events.StationItemEvent
import app.main.ComponentHolder
import app.map2.MapFragment
import app.model.rows.StationItem
import app.main3.SoundVolumeDialogFragment
import app.ui.callbacks2.AppResources
import app.ui.callbacks2.SearchDialogClickListener
import app.ui.callbacks2.SearchFragment

/**
 * Actions 2 and 4-6 of MultiClickListener (and its AgreementDialogFragment constructor, which
 * binds action 6), moved out of it until their screens (YubiKey prompt, MapFragment, PDFActivity,
 * AgreementDialogFragment) are in the build (3 and 7 went back with MainActivity, the
 * default, SearchTabBFragment's, with that tab's listeners); each then goes back into MultiClickListener's when. Out of the build.
 */
internal class MultiClickListenerPending(val actionId: Int, val target: Any) {
    /**
     * Binds an agreement dialog to action 6; the Int argument is ignored.
     */
    constructor(dialog: AgreementDialogFragment, ignored: Int) : this(6, dialog)

    fun onClick(v: View) {
        when (actionId) {
            2 -> {
                val activity = target as YubiKeyPromptActivity
                synchronized(activity.d) {}
                // Hands RESULT_CANCELED back to the caller and closes the prompt.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            4 -> {
                val holder = target as ComponentHolder
                val mapFragment = holder.screen as MapFragment
                val model = mapFragment.getMapViewModel()
                // Flips visibility and publishes the new value through errorLiveData.
                model.isVisible = !mapFragment.getMapViewModel().isVisible
                model.errorLiveData.j(model.isVisible)
            }
            5 -> {
                val dialog = target as PDFActivity
                dialog.getPdfViewModel().actions.j(null)
            }


            6 -> { // from AgreementDialogFragment
                val dialog = target as AgreementDialogFragment
                Logger.i("DialConfDeparture", "User clicked on button to reject")
                val controller = dialog.controller
                // With no controller or no current StationItem, no event is sent, but the dialog
                // is still dismissed.
                if (controller != null) {
                    val item = controller.currentItem as StationItem?
                    if (item != null) {
                        controller.handleEvent(StationItemEvent(item))
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
