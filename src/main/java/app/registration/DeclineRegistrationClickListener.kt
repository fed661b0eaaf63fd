package app.registration

import android.content.DialogInterface

/** The NE of the question whether to register without a token: closes it, nothing is registered. */
class DeclineRegistrationClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
