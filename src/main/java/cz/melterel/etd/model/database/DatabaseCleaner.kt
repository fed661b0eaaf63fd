/*
 * Removes outdated rows from the app database through clean(), which launches three independent
 * coroutines in the supplied scope with no fixed order between them. One deletes XML files whose
 * first validity timestamp is over 30 days old. One wipes all four file tables a single time and
 * records that in shared preferences. One deletes station, section and crossing records whose
 * identifier date is more than 3 days back, using the device clock at the moment each record is
 * tested.
 */
package cz.melterel.etd.model.database

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import cz.melterel.etd.model.database.tables.CrossingOpRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.SectionAcDataRepository
import cz.melterel.etd.model.repositories.StationAcDataRepository

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DatabaseCleaner(context: Context, private val coroutineScope: CoroutineScope) {
    private val databaseInstance: DatabaseInstance = DatabaseInstance.getInstance(context)
    private val fileXMLDao = databaseInstance.fileXMLDao
    private val fileSVGDao = databaseInstance.fileSVGDao
    private val fileXmlDictionary = databaseInstance.fileXMLDictionaryDao
    private val fileDao = databaseInstance.fileDao

    private val sectionAcDataRepository = SectionAcDataRepository(databaseInstance.sectionAcDataDao)
    private val stationAcDataRepository = StationAcDataRepository(databaseInstance.stationAcDataDao)
    private val crossingOpRepository = CrossingOpRepository(databaseInstance.crossingDao)

    /**
     * Changing this key value makes the one-time wipe run again, because a key that is not yet
     * stored reads as false.
     */
    val DATABASE_CLEANED = "database_cleaned_8"
    private val sharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    private suspend fun deleteAllOldStationData() {
        val all = stationAcDataRepository.getAll()
        // A null result from getAll deletes nothing.
        all?.forEach {
            if (isTROlderThen3Days(it.trIdent)) {
                stationAcDataRepository.delete(it)
            }
        }
    }

    private suspend fun deleteAllOldSectionData() {
        val all = sectionAcDataRepository.getAll()

        all.forEach {
            if (isTROlderThen3Days(it.trIdent)) {
                sectionAcDataRepository.delete(it)
            }
        }
    }

    private suspend fun deleteAllOldCrossingOp() {
        val all = crossingOpRepository.getAll()
        all.forEach {
            if (isTROlderThen3Days(it.trIdent)) {
                crossingOpRepository.delete(it)
            }
        }
    }

    // The train identifier ends with its date as yyyyMMdd; unparsable identifiers count as not old
    fun isTROlderThen3Days(trIdent: String): Boolean {
        // Taking at most the last 8 characters keeps the start index at zero or above, so an
        // identifier shorter than 8 yields the whole string, which then fails to parse and counts
        // as not old.
        val dateFromTrIndent = trIdent.substring(trIdent.length - 8.coerceAtMost(trIdent.length))
        return try {
            val format = DateTimeFormatter.ofPattern("yyyyMMdd")
            val date = LocalDate.parse(dateFromTrIndent, format)
            val currentDate = LocalDate.now()
            // The test is strictly greater than 3: a date 4 days before today gives true, one
            // exactly 3 days back gives false, and a future date gives a negative count and false.
            ChronoUnit.DAYS.between(date, currentDate) > 3
        } catch (exc: Exception) {
            false
        }
    }

    private suspend fun deleteOldFiles() {
        Logger.i("DatabaseCleaner", "Checking files older than 30 days")

        val list = fileXMLDao.getAll() ?: return

        val listToDelete = list.filter {
            // Only the first validForDate entry decides. A null or empty list keeps the file.
            it.trainIdent.validForDate?.let { dates -> dates.firstOrNull()?.isOlderThen30Days() } ?: false
        }

        if (listToDelete.isEmpty()) {
            Logger.i("DatabaseCleaner", "List files to delete is empty")
        } else {
            Logger.i("DatabaseCleaner", "Found ${listToDelete.size} to delete")
        }
        listToDelete.forEach {
            // Each deletion is caught separately, so one failing name does not stop the rest.
            try {
                Logger.i("DatabaseCleaner", "Deleting file with name: ${it.name}")
                fileXMLDao.deleteByName(it.name)
                Logger.i("DatabaseCleaner", "File ${it.name} deleted")
            } catch (e: Exception) {
                Logger.i("DatabaseCleaner", "Error with deleting file ${it.name} error:  ${e.message} ")
            }
        }
    }

    private fun Long.isOlderThen30Days(): Boolean {
        // Treats the receiver as epoch milliseconds. The 30L keeps the product, 2,592,000,000 ms,
        // in Long, where Int would overflow.
        val thirtyDaysAgoMillis = System.currentTimeMillis() - (30L * 24 * 3_600_000)
        return this < thirtyDaysAgoMillis
    }

    private fun isAlreadyClean(): Boolean {
        return sharedPreferences.getBoolean(DATABASE_CLEANED, false)
    }

    private fun saveDatabaseClean() {
        sharedPreferences.edit().putBoolean(DATABASE_CLEANED, true).apply()
    }

    fun clean() {
        coroutineScope.launch {
            try {
                deleteOldFiles()
            } catch (e: Exception) {
                Logger.e("DatabaseCleaner", "deleteOldFiles: e${e.message}")
            }
        }

        // One-time wipe of all stored files, remembered in shared preferences
        coroutineScope.launch {
            if (isAlreadyClean()) return@launch

            try {
                fileXMLDao.deleteAll()
                fileSVGDao.deleteAll()
                fileXmlDictionary.deleteAll()
                fileDao.deleteAll()
                // The flag is saved only after all four deleteAll calls return, so an exception
                // leaves it unset and the wipe is tried again on the next clean().
                saveDatabaseClean()
            } catch (e: Exception) {
                Logger.e("DatabaseCleaner", "delete all files exception: e${e.message}")
            }
        }

        // No exception is caught in this coroutine, so a failure in one step skips the steps after
        // it.
        coroutineScope.launch {
            deleteAllOldStationData()
            deleteAllOldSectionData()
            deleteAllOldCrossingOp()
        }
    }
}
