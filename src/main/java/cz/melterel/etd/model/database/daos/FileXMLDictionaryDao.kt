/*
 * Suspend storage of the dictionary files that XML timetables need: insert several at once, fetch
 * one by name or all, list names, check presence, or wipe them.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.FileXmlDictionary

interface FileXMLDictionaryDao {
    suspend fun insertFile(vararg files: FileXmlDictionary)

    suspend fun getAll(): List<FileXmlDictionary>

    suspend fun getFile(fileName: String): FileXmlDictionary?

    suspend fun isFileInDatabase(fileName: String): Int

    suspend fun deleteAll()

    suspend fun getAllNames(): List<String>
}
