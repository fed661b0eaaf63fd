package app.di

import android.content.Context

/**
 * Lazily creates either a SharedPrefsHolder or a VisualSettings instance
 * depending on the value of [kind].
 *
 * [kind] defines which implementation to provide:
 * 0 = SharedPrefsHolder, any other value = VisualSettings
 */
class PrefsHolderFactory(
    val application: Context,   // Application context for SharedPreferences access
    val kind: Int               // Type identifier to decide which object to create
) : Function0<Any> {

    /**
     * Returns the appropriate object based on [kind]:
     * 0 → SharedPrefsHolder
     * else → VisualSettings (reads the visual type setting)
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Only kind 0 gives SharedPrefsHolder. Every other value, including negatives, falls to
        // VisualSettings. Each invoke builds a new instance.
        0 -> SharedPrefsHolder(application)     // Holds the app SharedPreferences
        else -> VisualSettings(application)     // Provides access to visual-related preferences
    }
}
