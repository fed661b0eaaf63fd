package app.components

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cz.melterel.etd.model.logger.Logger

/**
 * The result callback of MainComposeActivity's in-app update flow (kind 6): a result other than
 * RESULT_OK is logged. What the shrinker merged in from libraries stands in TypedCallbackPending.
 */
class TypedCallback(val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(p0: ActivityResult) {
        when (kind) {
            6 -> {
                val result = p0 as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result code is logged as a failed update.
                if (result.resultCode != -1) {
                    Logger.i("AppUpdateFlow", "update failed")
                }
            }
        }

    }
}
