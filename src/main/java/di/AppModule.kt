package di

import android.content.Context

/**
 * The app bindings' module; it keeps the application context that the bindings are built from.
 */
class AppModule(@JvmField val context: Context)
