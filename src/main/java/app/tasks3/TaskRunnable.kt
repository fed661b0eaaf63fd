/*
 * Runnable that performs one deferred action, chosen by kind, on a target passed as Any. It sets
 * R.string.yubikit_otp_touch as text on an OtpActivity field, calls m on a timepicker e_2, logs a
 * FirebaseMessaging warning with an L_2 request's intent action and then calls d(null) on its b,
 * or focuses the search field of a SearchTabBFragment.
 */
package app.tasks3

import android.util.Log
import app.search.SearchTabBFragment
import com.google.firebase.messaging.L_2
import com.yubico.yubikit.android.ui.OtpActivity
import cz.melterel.etd.evmerio.R

class TaskRunnable(val kind: Int, val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as OtpActivity).r.setText(R.string.yubikit_otp_touch)
            1 -> (target as com.google.android.material.timepicker.e_2).m()
            2 -> {
                val request = target as L_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                request.b.d(null)
            }
            else -> {
                // Kind 3 and any higher kind end here; binding!! throws NullPointerException if
                // the fragment's binding is null when the runnable runs.
                val fragment = target as SearchTabBFragment
                fragment.focusInput(fragment.binding!!.etSearch)
            }
        }
    }
}
