package app.extensions

import android.content.Context
import android.content.res.Configuration

/** Whether the device is a tablet: a screen of the large size class or bigger. */
fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
