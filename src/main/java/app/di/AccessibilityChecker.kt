package app.di

import android.content.Context

/**
 * Whether the search screen shows the last searched trains: the settings' "Zobrazit historií
 * vyhledávání" box (search_history, SettingsFragmentViewModel.setFlagOne).
 */
class AccessibilityChecker(context: Context) {
    private val preferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = preferences.getBoolean("search_history", false)
}
