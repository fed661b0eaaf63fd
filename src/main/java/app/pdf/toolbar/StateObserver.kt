/*
 * Routes each observed value to the screen that kind selects: a status string goes into the
 * station status text, and a registration state shows or hides a wait dialog. The owner and the
 * value are cast only when a value arrives, so a mismatch shows up then and not at construction.
 * The dialog is kept in the main activity's menuHelper field, which both registration branches
 * read and clear.
 */
package app.pdf.toolbar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import app.registration.RegistrationState

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

/**
 * Kind 0 needs a PDFEvmerioActivity owner and non-null String values; any other kind needs a
 * MainActivity owner and RegistrationState values, else the casts throw.
 */
class StateObserver(private val owner: AppCompatActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value passes this cast but fails the non-null assertion on the next line.
                val v = value as String?
                (owner as PDFEvmerioActivity).uiHelper.binding.includedStation.statusText.text = v!!
            }
            else -> {
                // Shows the wait dialog while registration is in progress and dismisses it afterwards
                val state = value as RegistrationState?
                (owner as MainActivity).apply {
                    // A null state is ignored, and any dialog already shown stays as it is.
                    if (state != null) {
                        if (state.inProgress) {
                            logDebug("Displaying registration waitdialog")
                            // Dismisses any dialog already held first, so a repeated in-progress
                            // state replaces the dialog instead of stacking a second one.
                            menuHelper?.dismiss()
                            menuHelper = null
                            val waitMenu = layoutInflater.inflate(R.layout.dialog_open_train, null)
                            val dialog = AlertDialog.Builder(this)
                                .setCancelable(true)
                                .setView(waitMenu)
                                .create()
                            menuHelper = dialog
                            dialog.show()
                        } else {
                            logDebug("Dismissing registration waitdialog")
                            // Dismisses only when a dialog is held, so a finished state that
                            // arrives with no dialog, or arrives twice, does nothing.
                            menuHelper?.let {
                                it.dismiss()
                                menuHelper = null
                            }
                        }
                    }
                }
            }
        }
    }
}
