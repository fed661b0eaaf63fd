/*
 * Reacts to LiveData changes in one of two modes chosen by kind. With kind 0 the value is a
 * Boolean that shows or hides a non-cancellable wait dialog kept in the activity's menuHelper
 * field. Any other kind treats the value as RegistrationData2: enhanced data goes straight to
 * handleRegistration, while other data first raises a prompt offering to open it without TTP or to
 * quit. A null value does nothing in either mode.
 */
package app.main3

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.xmlttp.model.RegistrationData2
import app.stations.XmlDialogClickListener
import app.ui.callbacks2.DismissListener

class MainActivityResultObserver(
    val activity: MainActivity,
    val kind: Int
) : Observer<Any?> {

   override fun onChanged(value: Any?) {
      when (kind) {
          0 -> {
            val shown = value as Boolean?
            if (shown != null) {
               if (shown) {
                  activity.logDebug("Displaying registration waitdialog")
                  // Any dialog already held in menuHelper is dismissed and dropped first, so only
                  // the new wait dialog is tracked and no older one is left on screen.
                  activity.menuHelper?.dismiss()
                  activity.menuHelper = null
                  val layoutInflater = activity.layoutInflater
                  val openXmlDialogBuilder = AlertDialog.Builder(activity)
                  val view = layoutInflater.inflate(R.layout.dialog_open_train, null)
                  openXmlDialogBuilder.setPositiveButton(
                     "ZRUŠIT",
                     RetryListener(activity)
                  )
                  openXmlDialogBuilder.setCancelable(false)
                  openXmlDialogBuilder.setView(view)
                  val dialog = openXmlDialogBuilder.create()
                  // Keeping the dialog here is what lets a later false value find it and dismiss
                  // it.
                  activity.menuHelper = dialog
                  dialog.show()
               } else {
                  activity.logDebug("Dismissing registration waitdialog")
                  val dialog = activity.menuHelper
                  if (dialog != null) {
                     dialog.dismiss()
                     activity.menuHelper = null
                  }
               }
            }
         }

      else -> {
            val registrationData = value as RegistrationData2?
            registrationData?.let {
               // The prompt's positive button hands the same data on through
               // XmlDialogClickListener, and its negative button uses DismissListener.
               if (!it.wasEnhanced) {
                  val builder = AlertDialog.Builder(activity)
                  builder.setMessage("Soubor nebyl stažen s TTP prvky - zkuste znovu za pár minut ")

                  val listener  = XmlDialogClickListener(activity, 1, it)
                  builder.setPositiveButton("Otevřít bez TTP", listener)
                  builder.setNegativeButton("Konec", DismissListener(3))
                  builder.create().show()
               } else {
                  activity.handleRegistration(it)
               }
            }
         }
      }
   }
}
