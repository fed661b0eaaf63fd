package app.di

import android.content.Context
import app.settings.ui.BooleanPreference
import app.settings.ui.GpsSettings
import app.settings.ui.SearchFilterType

/**
 * Factory class that provides either:
 * - [GpsSettings]
 * - [BooleanPreference] created for [SearchFilterType.GARMIN]
 *
 * These are created lazily by [SettingsModule] via `createLazy`.
 *
 * @property application The application context passed to the created object.
 * @property kind Identifies which object to return:
 *   - 0 → [GpsSettings]
 *   - any other value → [BooleanPreference]
 */
class GpsFactory(val application: Context, val kind: Int) : Function0<Any> {

    /**
     * Returns an instance of the requested class.
     *
     * @return [GpsSettings] or [BooleanPreference] depending on [kind].
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Kind 0 gives GpsSettings. Any other value builds a fresh BooleanPreference for
        // SearchFilterType.GARMIN, passing false as its third argument.
        0 -> GpsSettings(application)
        else -> BooleanPreference(
            application,
            SearchFilterType.GARMIN,
            false, )
    }
}
