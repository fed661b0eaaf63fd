/*
 * Finds a dictionary entry whose stored name equals the given name exactly and returns it loaded
 * from the dictionary repository. The first match wins.
 */
package app.pdf.handlers

import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.logger.Logger

class FindSameFileName(
    private val fileName: String?,
    private val viewModel: ApiRequestFactory
) {
    suspend fun run(): FileXmlDictionary? {
        val fileName = fileName
        // Returns null when no name is given, when the name list is null, or when nothing matches.
        if (fileName == null) {
            return null
        } else {
            val allFiles = viewModel.fileDictionaryRepository.getAllFilesNames() ?: return null
            for (fileName2 in allFiles) {
                if (fileName2 == fileName) {
                    Logger.i(
                        "XMLActivityViewModel",
                        "found same file: $fileName2===$fileName"
                    )
                    return viewModel.fileDictionaryRepository.getFileFromDatabase(fileName2)
                }
            }
            return null
        }
    }
}
