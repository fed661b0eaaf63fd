package extensions

import android.content.Context
import android.content.res.Configuration

/** Whether the screen is in landscape now (the timetable list fits 7 notes a page then, 19 upright). */
fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
