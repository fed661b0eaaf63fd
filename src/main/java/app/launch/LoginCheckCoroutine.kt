package app.launch

import android.content.Context
import android.os.Handler
import android.os.Looper

import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.openid.JWTTokenBackupController

/**
 * Coroutine that runs the login check (token validation) asynchronously.
 */
class LoginCheckCoroutine(private val activity: LaunchActivityHV) {

    suspend fun run() {
        // Get subjectId - may be missing, falls back to an empty string
        val prefs = activity.getSharedPreferences("SapPrefs", Context.MODE_PRIVATE)
        // A missing Sap_ID becomes an empty subjectId, which is still passed to the token check.
        val subjectId: String = prefs.getString("Sap_ID", null) ?: ""

        // Token and stored users are cleared before the validity check, so that check sees the
        // cleared state.
        if (activity.needLogin()) {
            Logger.i("/logIn", "needLogin - clearing token ")
            JWTTokenBackupController(activity).clearToken()
            activity.userRepo.deleteAll()
        }

        val isTokenValid = activity.userRepo
            .isJWTTokenValid(subjectId,
                companyRepository = activity.companyRepository)
        // Set whatever the token check returns.
        activity.loginStarted = true

        // Both outcomes navigate on the main thread after the same 2000 ms delay.
        val handler = Handler(Looper.getMainLooper())
        if (isTokenValid) {
            // Continue after a 2 s delay
            handler.postDelayed({ activity.navigateToMainMenu() }, 2000)
        } else {
            handler.postDelayed({ activity.startLoginActivity() }, 2000)
        }
    }
}
