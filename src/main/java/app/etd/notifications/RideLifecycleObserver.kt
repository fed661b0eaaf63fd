package app.etd.notifications

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.registration2.GpsLocationUpdater
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

// Lifecycle Observer
class RideLifecycleObserver(val viewModel: MainXMLTTPViewModel) :
    DefaultLifecycleObserver {

    fun logState(msg: String) {
        Logger.i("XMLStateObserver", msg)
    }

    override fun onResume(owner: LifecycleOwner) {
        logState("onResume")

        // Every resume, including after a rotation, sends an active status when a sender exists.
        viewModel.rideController.b()

        if (viewModel.notificationSender != null) {
            viewModel.notificationSender!!.sendUpdateStatus(
                viewModel.notificationSender!!.location as Location?,
                true,
                viewModel.notificationSender!!.sendEnabled
            )
        }

        // isResumed makes the transport id lookup run only on the first resume after a real pause
        // to background.
        if (!viewModel.isResumed) {
            viewModel.isResumed = true
            if (viewModel.transport != null) {
                viewModel.currentTransport().getTrainTranspordID()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        logState("onPause")

        val activity = if (owner is Activity) owner else null
        val context = activity?.applicationContext

        if (context != null) {
            logState("onPause is changing: ${activity?.isChangingConfigurations}")

            context.resources.configuration
            // A rotation keeps GPS running and sends no status, so the ride continues across the
            // configuration change.
            val isScreenRotation = activity != null && activity.isChangingConfigurations

            if (isScreenRotation) {
                logState("Device rotated")
            } else {
                logState("App sent to background")

                // Stop the ride's GPS updates
                Logger.i("RideController", "Stop called")
                // Going to background stops location updates and clears the last location, so it
                // holds no fix from before the pause.
                val gpsUpdater = viewModel.rideController.a as GpsLocationUpdater
                GpsLocationUpdater.logMessage("Stop GPS location updated")
                (gpsUpdater.locationManager.value as LocationManager).removeUpdates(gpsUpdater)
                gpsUpdater.isUpdating = false
                gpsUpdater.lastLocation = null

                // The inactive status is skipped while background updates are suppressed.
                if (!viewModel.suppressBackgroundUpdate) {
                    if (viewModel.notificationSender != null) {
                        viewModel.notificationSender!!.sendUpdateStatus(
                            viewModel.notificationSender!!.location as Location?,
                            false,
                            viewModel.notificationSender!!.sendEnabled
                        )
                    }
                }

                // Resetting this lets the next onResume repeat the transport id lookup.
                viewModel.isResumed = false
                if (viewModel.transport != null) {
                    viewModel.currentTransport().getTrainTranspordID()
                }
            }
        } else {
            // Stop the ride's GPS updates
            Logger.i("RideController", "Stop called")
            // Without an Activity a rotation cannot be detected, so GPS is always stopped here.
            // isResumed is left unchanged in this case.
            val gpsUpdater = viewModel.rideController.a as GpsLocationUpdater
            GpsLocationUpdater.logMessage("Stop GPS location updated")
            (gpsUpdater.locationManager.value as LocationManager).removeUpdates(gpsUpdater)
            gpsUpdater.isUpdating = false
            gpsUpdater.lastLocation = null

            if (!viewModel.suppressBackgroundUpdate) {
                if (viewModel.notificationSender != null) {
                    viewModel.notificationSender!!.sendUpdateStatus(
                        viewModel.notificationSender!!.location as Location?,
                        false,
                        viewModel.notificationSender!!.sendEnabled
                    )
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logState("onDestroy")
    }
}
