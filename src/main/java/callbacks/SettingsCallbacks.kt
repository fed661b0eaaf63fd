package callbacks

/**
 * What the Compose settings list hands to its host: [first] logs out, [second] asks whether to
 * delete the stored timetables (the main screen shows that question).
 */
class SettingsCallbacks(val first: () -> Unit, val second: () -> Unit)
