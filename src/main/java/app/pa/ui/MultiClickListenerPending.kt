package app.pa.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2
import app.crossing.SpeedometerChooserDialog
import app.main.ComponentHolder
import app.map2.MapFragment
import app.main3.SoundVolumeDialogFragment
import app.ui.callbacks2.AppResources
import app.ui.callbacks2.SearchDialogClickListener
import app.ui.callbacks2.SearchFragment

/**
 * Action 2 of MultiClickListener: the YubiKey prompt's cancel button, library code (yubikit's
 * YubiKeyPromptActivity, not in the build) that the shrinker merged in; no app code binds it. The
 * other actions stand in MultiClickListener's when. Out of the build.
 */
internal class MultiClickListenerPending(val actionId: Int, val target: Any) {
    fun onClick(v: View) {
        when (actionId) {
            2 -> {
                val activity = target as YubiKeyPromptActivity
                synchronized(activity.d) {}
                // Hands RESULT_CANCELED back to the caller and closes the prompt.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
