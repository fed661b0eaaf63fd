package app.etd.notifications

import android.app.Activity
import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
        viewModel.rideController.start()

        if (viewModel.notificationSender != null) {
            viewModel.notificationSender!!.sendUpdateStatus(
                viewModel.notificationSender!!.location as Location?,
                true,
                viewModel.notificationSender!!.sendEnabled
            )
        }

        // isResumed marks the first resume after a real pause to background.
        if (!viewModel.isResumed) {
            viewModel.isResumed = true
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

                // Stop the ride's GPS updates. Going to background stops location updates and
                // clears the last location, so it holds no fix from before the pause.
                viewModel.rideController.stop()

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

                // Resetting this marks the next onResume as a return from background.
                viewModel.isResumed = false
            }
        } else {
            // Stop the ride's GPS updates
            // Without an Activity a rotation cannot be detected, so GPS is always stopped here.
            // isResumed is left unchanged in this case.
            viewModel.rideController.stop()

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
