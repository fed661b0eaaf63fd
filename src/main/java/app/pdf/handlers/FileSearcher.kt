/*
 * Finds a stored file by exact name by scanning the list of all names, then loads the first match
 * from the database.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.FileSJRRepository

internal suspend fun PDFFileHelper.searchFile(fileName: String): FileEntity? {
    Logger.i("PDFFileHelper", "searching file $fileName in database")
    val fileSjrService = target
    // A null name list counts as no match and gives null.
    fileSjrService.getAllFilesNames()?.forEach {
        if (it == fileName) {
            Logger.i("PDFFileHelper", "found same file: $it === $fileName")
            return fileSjrService.getFileFromDatabase(it)
        }
    }
    Logger.i("PDFFileHelper", "file not found in database")
    return null
}
