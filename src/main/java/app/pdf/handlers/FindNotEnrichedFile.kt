/*
 * Finds the first stored XML file whose name matches the given one by isSameFileName and that has
 * not been enhanced. It returns that file reloaded with its chunks.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.logger.Logger

class FindNotEnrichedFile(
    private val fileName: String?,
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): FileXMLEntity? {
        val fileName = fileName
        // A null name or a null file list returns null without searching.
        if (fileName == null) {
            return null
        } else {
            val allFiles = viewModel.fileRepository.getAllFiles() ?: return null
            for (file in allFiles) {
                val isSameFile = viewModel.isSameFileName(file.name, fileName)
                if (isSameFile && !file.wasEnhanced) {
                    Logger.i(
                        "XMLActivityViewModel",
                        "found not enriched same file: $file===$fileName"
                    )
                    // Reloads by the stored file's own name, not by the name searched for.
                    return viewModel.fileRepository.getFileFromDatabaseWithChunks(
                        file.name
                    )
                }
            }
            return null
        }
    }
}
