package app.pa.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType

/**
 * Action 1 of ActionClickListener (SearchFragment's shared view model), moved out of it until its screen is in the
 * build; it then goes back into ActionClickListener's when. Out of the build.
 */
internal class ActionClickListenerPending(val actionId: Int, val target: Any) {
    fun onClick(v: View) {
        when (actionId) {
            1 -> {
                val fragment = target as SearchFragment
                fragment.getSharedViewModel().j.i(false)
            }
        }
    }
}
