/*
 * Queries all four file repositories for their stored names and sets the cleaner's isDeleting flag
 * when SJR or XML SJR names exist, counting a null or empty list as none. Only the first two
 * lookups change shared state.
 */
package app.storage2

class FileNamesCheckCoroutine(private val cleaner: StorageCleaner) {

    suspend fun run() {
        val names =
            cleaner.fileSJRRepository.getAllFilesNames()
        var hasNames = false
        if (names != null && names.isNotEmpty()) {
            hasNames = true
        }
        val xmlFilesNames =
            cleaner.fileXMLSJRRepository.getAllFilesNames()
        var hasXMLFiles = false
        if (xmlFilesNames != null && xmlFilesNames.isNotEmpty()) {
            hasXMLFiles = true
        }
        // Either source alone is enough to mark records as pending deletion.
        cleaner.isDeleting = hasNames || hasXMLFiles
        xmlFilesNames?.size
        names?.size
        val dictionariesNames =
            cleaner.fileXMLDictionaryRepository.getAllFilesNames()
        var hasDictionaries = false
        if (dictionariesNames != null && dictionariesNames.isNotEmpty()) {
            hasDictionaries = true
        }
        val iconsNames =
            cleaner.fileSVGRepository.getAllFilesNames()
        var hasIcons = false
        if (iconsNames != null && iconsNames.isNotEmpty()) {
            hasIcons = true
        }
    }
}
