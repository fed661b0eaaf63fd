package app.preferences

import java.util.Collections

/**
 * Returns a mutable copy of these preferences with changes applied from the [block] callback.
 */
internal suspend fun MutablePreferences.copy(block: suspend MutablePreferences.() -> Unit): MutablePreferences {
    // The map is copied, so changes made in the block never touch the source preferences.
    return MutablePreferences(Collections.unmodifiableMap(preferences).toMutableMap(), false).also { it.block() }
}
