package app.di

import android.content.Context

/**
 * Factory for creating different objects used by [SettingsModule].
 *
 * Depending on the [kind] value, it returns one of:
 * 0 → [AccessibilityChecker]
 * any other value → [SidePanelSettings] — reads the side panel type
 *
 * @property application The application context passed to the created object.
 * @property kind Determines which object to return.
 */
class SidePanelFactory(val application: Context, val kind: Int) : Function0<Any> {

    /**
     * Invokes the factory and returns the appropriate object based on [kind].
     *
     * @return An instance of either [AccessibilityChecker] or [SidePanelSettings].
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Only kind 0 gives AccessibilityChecker. Any other value yields SidePanelSettings. A new
        // object is built on every invoke.
        0 -> AccessibilityChecker(application)
        else -> SidePanelSettings(application)      // For side panel type
    }
}
