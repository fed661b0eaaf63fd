package app.flow

import android.util.Log
import com.google.android.play.core.appupdate.g_2
import com.google.android.play.core.appupdate.k_2
import com.google.android.play.core.install.zza
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger

class AppUpdateStateListener(
    private val activity: MainComposeActivity,
) {
    fun onInstallStateUpdated(installState: zza,) {
        Logger.i(
            "AppUpdateFlow",
            "InstallStateUpdatedListener: Status changed to ${installState.a}. Bytes Downloaded: ${installState.b}, Total Bytes: ${installState.c}",
        )
        // Only status 11 leads to completion; every status and its byte counts are logged above.
        if (installState.a == 11) {
            Logger.i("AppUpdateFlow", "InstallStateUpdatedListener: Update downloaded. Showing complete update Snackbar.",)
            val appUpdateManager = activity.appUpdateManager
            val packageName = appUpdateManager.c.packageName
            // Completes the downloaded update, failing with error -9 when the update service is not connected
            val updateService = appUpdateManager.a
            val serviceConnection = updateService.a
            // Without a connection nothing is posted; the -9 error is reported instead.
            if (serviceConnection == null) {
                val playCoreLogger = k_2.e
                // The guard skips formatting the message unless the PlayCore tag is loggable at
                // ERROR.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", C2.d_2.d(playCoreLogger.b, "onError(%d)", arrayOf<Any>(-9)))
                }
                Od.h_2.r(L3.k_2(-9))
            } else {
                k_2.e.c("completeUpdate(%s)", arrayOf<Any>(packageName))
                val taskSource = A4.j()
                val completeTask = g_2(taskSource, taskSource, updateService, packageName)
                // Posted through serviceConnection.a(), so completion starts later rather than
                // inline on this call.
                serviceConnection.a().post(d5.n_2(serviceConnection, taskSource, taskSource, completeTask))
            }
        }
    }
}
