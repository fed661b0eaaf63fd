/*
 * Logs every Play install-state change for the main activity, with its status and downloaded and
 * total byte counts. When the status equals 11, the listener tells the activity's update manager
 * to complete the update.
 */
package app.flow

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger

class AppUpdateStateListener(
    private val activity: MainComposeActivity,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState,) {
        Logger.i(
            "AppUpdateFlow",
            "InstallStateUpdatedListener: Status changed to ${installState.installStatus()}. Bytes Downloaded: ${installState.bytesDownloaded()}, Total Bytes: ${installState.totalBytesToDownload()}",
        )
        // Every other status is only logged. This is the branch the log line below calls a
        // downloaded update.
        if (installState.installStatus() == 11) {
            Logger.i("AppUpdateFlow", "InstallStateUpdatedListener: Update downloaded. Showing complete update Snackbar.",)
            val appUpdateManager = activity.appUpdateManager
            // Completes the downloaded update, failing with error -9 when the update service is not connected
            appUpdateManager.completeUpdate()
        }
    }
}
