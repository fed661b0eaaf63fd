package app.di

import android.content.Context
import app.settings.ui.SettingsPreferences

/**
 * Factory class that provides instances of settings-related objects.
 *
 * This class is used by [SettingsModule] via `createLazy`, allowing lazy
 * initialization of two different objects depending on the requested type:
 * - [SettingsPreferences]
 * - [SortSettings] — specifically handles sorting-related preferences
 *
 * The selection is based on the integer [kind] passed in during construction.
 *
 * @property application The [Context] passed to the created object.
 * @property kind An integer identifier for which object to return:
 *  - 0 → returns [SettingsPreferences]
 *  - 1 (or anything else) → returns [SortSettings]
 */
class SortFactory(val application: Context, val kind: Int) : Function0<Any> {

    /**
     * Invoked when the factory is called. Returns an instance based on the [kind].
     *
     * @return An instance of either [SettingsPreferences] or [SortSettings].
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Kind 0 yields SettingsPreferences, not SortSettings. SettingsModule asks for kind 1 to
        // get SortSettings and kind 0 for sortSettingsAlt. Any other kind also gives SortSettings.
        0 -> SettingsPreferences(application)
        else -> SortSettings(application)      // Sort-specific preferences
    }
}
