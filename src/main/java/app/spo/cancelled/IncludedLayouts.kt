package app.spo.cancelled

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPORemoteRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The SPO detail screen's source of SPO XML documents on the server.
 */
class IncludedLayouts(private val repository: SPORemoteRepository) {
    /**
     * Fetches the XML of every document at once; one result per document, in the given order, with
     * its content or the error that stopped it.
     */
    suspend fun fetchFileResults(files: List<SPOMetaData>): List<FileResult> = coroutineScope {
        files.map { file ->
            async {
                try {
                    FileResult(file.id, file.trackName, file.validForDate, repository.getSpoXML(file.id).content)
                } catch (e: Exception) {
                    FileResult(file.id, file.trackName, file.validForDate, error = e)
                }
            }
        }.awaitAll()
    }
}
