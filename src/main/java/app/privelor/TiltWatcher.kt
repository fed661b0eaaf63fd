/*
 * Keeps PriveLorDialog.tilt in step with the tilt field and recomputes the result with the
 * dialog's current weight on each change.
 */
package app.privelor

import android.text.Editable
import android.text.TextWatcher

class TiltWatcher (val dialog: PriveLorDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text, a lone minus sign or an out-of-range number sets tilt to 0; finally still
        // recomputes.
        try {
            dialog.tilt = s.toString().toInt()
        } catch (e: NumberFormatException) {
            dialog.tilt = 0
            e.printStackTrace()
        } finally {
            dialog.updateResult(dialog.weight, dialog.tilt)
        }
    }

    override fun afterTextChanged(s: Editable) {
        // nothing to do
    }
}
