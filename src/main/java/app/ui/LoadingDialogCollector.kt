/*
 * Routes each emitted value by kind. Kind 0 reads a Boolean and shows or dismisses a
 * non-cancelable loading dialog held in the activity's secondaryDialog. Kind 1 scrolls the
 * fragment's side panel to a non-null ride. Any other kind forwards non-blank strings to a
 * downstream collector.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import ride.RideData
import kotlinx.coroutines.flow.FlowCollector

class LoadingDialogCollector(val kind : Int, val target : Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val show : Boolean = value as Boolean
                val activity : XmlBaseActivity = target as XmlBaseActivity
                if (show) {
                    val current: android.app.Dialog? = activity.secondaryDialog
                    // A true while the loading dialog is still showing is ignored, so repeats do
                    // not open a second dialog.
                    if (current != null && current.isShowing) {
                        return
                    }
                    val view: View = activity.layoutInflater.inflate(R.layout.dialog_loading, null)
                    val dialog: AlertDialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
                    // The dialog is stored before it is shown and then shown through the property,
                    // so secondaryDialog always refers to the dialog on screen.
                    activity.secondaryDialog = dialog
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    activity.secondaryDialog?.show()
                }
                else {
                    val current: android.app.Dialog? = activity.secondaryDialog
                    if (current != null) {
                        current.dismiss()
                    }
                    // The reference is cleared even when no dialog existed, so the next true
                    // always builds a new dialog.
                    activity.secondaryDialog = null
                }
            }
            1 -> {
                val ride = value as RideData?
                if (ride != null) {
                    (target as JalvoTroFragmentV2).trainSidePanelController?.scrollToClosestItem(ride)
                }
            }
            // Passes on only strings that are not blank
            else -> if (!(value as String).isBlank()) {
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
