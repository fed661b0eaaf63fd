/*
 * Clears stored user data, including any backed-up token, then restarts the app at the launch
 * activity.
 */
package app.flow

import android.content.Context
import android.content.Intent
import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class LogoutCoroutine(
    private val model: SearchFragmentViewModel,
    private val context: Context,
) {
    suspend fun run() {
        model.userRepository.run {
            jwtTokenBackupController?.clearToken()
            deleteAll()
        }
        val i = Intent(context, LaunchActivityHV::class.java)
        // CLEAR_TASK with NEW_TASK discards the existing activity stack, so back cannot return to
        // it.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(i)
    }
}
