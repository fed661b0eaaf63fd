/*
 * Keeps the list of note strings to hide as one record with id 0, read and written through the
 * DAO. Reads fall back to an empty list when the record is absent or the call throws, and writes
 * only log failures.
 */
package cz.melterel.etd.model.database.tables

import cz.melterel.etd.model.logger.Logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository for managing notes that should be hidden.
 * If no notes are stored or reading fails, an empty list is returned.
 */
class NotesToHideRepository(private val dataSource: NotesToHideDao) {

    private fun logInfo(message: String) {
        Logger.i("NotesToHideRepository", message)
    }

    suspend fun getAllNotes(): List<String> {
        return try {
            // Id 0 is the same id that insertNotes writes.
            dataSource.getNotes(0)?.notes ?: run {
                logInfo("List is null, returning backup notes.")
                emptyList()
            }
        } catch (e: Exception) {
            logInfo("Exception: ${e.message}")
            emptyList()
        }
    }

    suspend fun insertNotes(notes: List<String>) {
        logInfo("insertNotes called with notes: ${notes.joinToString { it }}")
        try {
            dataSource.insertNotes(
                NotesToHideEntity(
                    0,
                    notes
                )
            )
        } catch (e: Exception) {
            // Rethrows cancellation so the calling coroutine still stops.
            if (e is CancellationException) throw e
            logInfo("Exception: ${e.message}")
        }
    }
}
