/*
 * Looks for a stored XML file with a matching name and exactly the given version time, and returns
 * it with its chunks.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.logger.Logger

internal suspend fun ApiRequestFactory.findXmlFile(fileName: String?, version: Long): FileXMLEntity? {
    fileName ?: return null
    fileRepository.getAllFiles()?.forEach {
        if (isSameFileName(it.name, fileName)) {
            // Name matches with another version that come before the exact one are deleted; an
            // entry with a null id is not deleted.
            if (version == it.versionTime) {
                Logger.i(logTag, "found same file: $it===$fileName")
                return fileRepository.getFileFromDatabaseWithChunks(it.name)
            }
            // An outdated version of the same file is removed
            it.id?.let { fileRepository.deleteFileById(it) }
        }
    }
    return null
}
