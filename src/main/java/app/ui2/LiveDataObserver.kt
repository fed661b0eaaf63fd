/*
 * Forwards LiveData values by kind. Kind 0 writes each value into a Compose MutableState; any
 * other kind treats the value as an error message and shows it in an alert dialog built on the
 * context of MainActivity's openXmlController. A null message shows nothing, and the Ok button has
 * an empty handler.
 */
package app.ui2

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.MainActivity

class LiveDataObserver(
    val kind: Int,
    val target: Any // either a mutable state or MainActivity
    ) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = target as MutableState<Any?>
                state.value = value
            }
            else -> {
                val errorMessage = value as String?
                val activity = target as MainActivity
                if (errorMessage != null) {
                    val dialogBuilder = AlertDialog.Builder(activity.openXmlController.context as Context)
                    dialogBuilder.setMessage(errorMessage)
                        .setPositiveButton("Ok") { dialog, id ->
                        }
                    val buiAlertDi = dialogBuilder.create()
                    buiAlertDi.show()
                }
            }
        }
    }
}
