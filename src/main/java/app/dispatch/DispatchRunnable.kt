/*
 * Runs one of several UI actions on whatever thread executes it, chosen by the integer kind. The
 * payload is cast to the type that kind expects, so pairing a kind with the wrong payload throws
 * ClassCastException when run.
 */
package app.dispatch

import android.content.Intent
import app.move.MoveTimeController
import cz.melterel.etd.launch.JWTLoginActivity
import cz.melterel.etd.launch.pictureactivity.PictureViewModel
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger

class DispatchRunnable(val kind: Int, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0-3 (an emoji font load, a view handler, a pending task, a deferred action) wait in
            // DispatchRunnablePending.kt until their classes compile.
            4 -> {
                (payload as MoveTimeController).recalculate()
            }
            // Moves from the login screen to the main screen, then finishes the login activity so
            // it does not stay behind the new one.
            5 -> {
                val activity = payload as JWTLoginActivity
                val intent = Intent(activity, MainComposeActivity::class.java)
                intent.setFlags(67108864)
                Logger.i("JWTLoginActivity", "Starting picture activity")
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                (payload as PictureViewModel).loading.postValue(true)
            }
        }
    }
}
