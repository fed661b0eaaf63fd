/*
 * Routes each emitted value by kind. Kind 0 reads a Boolean and shows or dismisses the log-earlier
 * dialog held in the activity's pendingDialog. Kind 1 writes the value into a Compose
 * produce-state scope, and kind 2 sends it into a producer channel. Any other kind emits it as a
 * string list into the view model's suggestions. The target must have the type its kind expects,
 * or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import dialogs.DialogButtonListener
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.NULL

@Suppress("UNCHECKED_CAST")
class DialogStateCollector(val kind : Int, val target : Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val show : Boolean = value as Boolean
                val activity : XmlBaseActivity = target as XmlBaseActivity
                if (show) {
                    val current = activity.pendingDialog
                    // A repeated true while the dialog is still showing does nothing, so duplicate
                    // emissions do not stack a second dialog.
                    if (current != null && current.isShowing) {
                        return
                    }
                    val view: View = activity.layoutInflater.inflate(R.layout.log_earlier_dialog, null)
                    // Back presses and outside taps cannot close it, which leaves the buttons
                    // wired below as the way out.
                    val dialog : AlertDialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    view.findViewById<Button>(R.id.button_continue)!!.setOnClickListener(ContinueClickListener(dialog, activity))
                    view.findViewById<Button>(R.id.button_logout)!!.setOnClickListener(DialogButtonListener(dialog, 1, activity))
                    dialog.show()
                    // The dialog is stored after show(), so the next true finds it showing.
                    activity.pendingDialog = dialog
                }
                else {
                    val current = activity.pendingDialog
                    if (current != null) {
                        current.dismiss()
                    }
                    // The reference is cleared even when nothing was showing, so the next true
                    // builds a fresh dialog.
                    activity.pendingDialog = null
                }
            }
            // Kind 1 stores the value as is, null included.
            1 -> {
                (target as ProduceStateScope<Any?>).value = value
            }
            // Null is replaced by NULL before being passed on.
            2 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            else -> (target as HvNumberViewModel).mutableSuggestions.emit(value as List<String>)
        }
    }
}
