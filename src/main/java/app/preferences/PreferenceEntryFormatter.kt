package app.preferences

/** Formats a single key/value entry for [MutablePreferences.toString]. */
internal val PreferenceEntryFormatter = { entry: Map.Entry<PreferencesKey<*>, Any> ->
    val key = entry.key
    val value = entry.value
    val name = key.name
    "  $name = $value"
}
