package app.utils

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.ui.callbacks2.DisplaySize
import devicesettings.getDisplaySize

/** Helpers of the app's lists and dialogs that depend on the screen. */
object ResultUtils {
    /**
     * Whether lists show times in their short form (the time of day alone for today's entries): on
     * NORMAL screens, which have room for fewer characters a row than LARGE ones.
     */
    fun usesShortTimeFormat(context: Context): Boolean = getDisplaySize(context) == DisplaySize.NORMAL

    /** Whether the screen is a LARGE one (a tablet), whose layouts have room for side panels. */
    fun isLargeDisplay(context: Context): Boolean = getDisplaySize(context) == DisplaySize.LARGE

    /** Whether [activity] is finishing or destroyed, so that its views must no longer be changed. */
    fun isActivityGone(activity: android.app.Activity): Boolean = activity.isFinishing || activity.isDestroyed

    /** Places the dialog's window at [gravity] of the screen (e.g. Gravity.BOTTOM); nothing while it has no window. */
    fun setGravity(fragment: DialogFragment, gravity: Int) {
        fragment.dialog?.window?.setGravity(gravity)
    }
}
