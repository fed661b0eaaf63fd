/*
 * Runs one stored-data cleanup pass against a StorageCleaner, keeping its loading flag raised for
 * the duration and always clearing it in finally. Cancellation is rethrown so the coroutine stops
 * normally, while any other failure is logged and turned into a status message.
 */
package app.storage2

import app.storage.ClearDataType
import kotlin.coroutines.cancellation.CancellationException
import cz.melterel.etd.model.logger.Logger

class DeleteStoredFilesCoroutine(
    private val cleaner: StorageCleaner
) {
    /**
     * Fixed at DATA, so run only ever reaches deleteRecords.
     */
    private val dataType = ClearDataType.DATA

    suspend fun run() {
        try {
            cleaner.loading.value = true
            when (dataType) {
                ClearDataType.DATA         -> cleaner.deleteRecords()
                ClearDataType.DICTIONARIES -> cleaner.deleteDictionaries()
                ClearDataType.ICONS        -> cleaner.deleteIcons()
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Logger.e(
                "SettingsFileSavedController",
                "Deleting files failed " + ex.message
            )
            cleaner.statusMessage.value = "Nepodařilo se odstranit záznamy"
        } finally {
            cleaner.loading.value = false
        }
    }
}
