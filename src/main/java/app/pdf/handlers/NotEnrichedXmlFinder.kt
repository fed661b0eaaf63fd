/*
 * Returns the first stored file whose name matches and whose wasEnhanced flag is not true, loaded
 * with its chunks; a null flag counts as not enriched.
 */
package app.pdf.handlers

import cz.melterel.etd.model.logger.Logger

internal suspend fun ApiRequestFactory.findNotEnrichedXmlFile(fileName: String?): Any? {
    fileName ?: return null
    fileRepository.getAllFiles()?.forEach {
        if (isSameFileName(it.name, fileName) && it.wasEnhanced != true) {
            Logger.i(logTag, "found not enriched same file: $it===$fileName")
            return fileRepository.getFileFromDatabaseWithChunks(it.name)
        }
    }
    return null
}
