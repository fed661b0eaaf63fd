package app.storage

/** What the settings' delete of stored files removes (DeleteStoredFilesCoroutine). */
enum class ClearDataType {
    DATA,
    DICTIONARIES,
    ICONS,
}
