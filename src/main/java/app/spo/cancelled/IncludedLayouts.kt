package app.spo.cancelled

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPORemoteRepository
import kotlinx.coroutines.coroutineScope

/** The first commit names the detail screen's SPO source both ways (downloadSingleSpoContinuation's repo). */
typealias MainActivityHost = IncludedLayouts

/**
 * The SPO detail screen's source of SPO XML documents on the server.
 */
class IncludedLayouts(val remoteRepository: SPORemoteRepository) {
    /**
     * Fetches the XML of every document at once (downloadAllSpoContinuation); one result per
     * document, in the given order, with its content or the error that stopped it.
     */
    suspend fun fetchFileResults(files: List<SPOMetaData>): List<FileResult> = coroutineScope {
        downloadAllSpoContinuation(this, files, this@IncludedLayouts).map { (file, result) ->
            FileResult(file.id, file.trackName, file.validForDate, result.getOrNull()?.content, result.exceptionOrNull() as Exception?)
        }
    }
}
