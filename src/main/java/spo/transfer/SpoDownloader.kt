/*
 * Fetches content for many metadata entries at once, with one async request per entry inside a
 * coroutineScope, and turns each outcome into a FileResult. Each request catches its own
 * exceptions and keeps them as failures, so one bad id does not cancel the others. Results keep
 * the input order because awaitAll returns them in list order. An empty input gives an empty list.
 */
package spo.transfer

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SpoDTO
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import sporepository.SPOVRepository

class SpoDownloader(private val pdfService: SPOVRepository) {

    suspend fun downloadMultipleFiles(metaDataList: List<SPOMetaData>): List<FileResult> {
        Logger.i("SPOViewmodel", "downloadMultipleFiles: " + metaDataList.joinToString { it.id })
        return coroutineScope {
            // Launch async tasks for each fileId
            val deferredResults = metaDataList.map { metaData ->
                async {
                    // Each task returns its metadata paired with a Result, so the later mapping
                    // knows which entry every success or failure belongs to.
                    metaData to try {
                            Result.success(pdfService.getWellaVik(metaData.id))
                        } catch (e: Exception) {
                            Logger.i("SPOViewmodel", "Exception: for id $metaData exception$e")
                            Result.failure<SpoDTO>(e)
                        }
                }
            }

            // Await all results
            val results = deferredResults.awaitAll()

            // Combine successful and failed requests
            results.map { (metaData, result) ->
                result.fold(
                    onSuccess = { spoDto ->
                        FileResult(metaData, spoDto.content, null, spoDto.items)
                    },
                    onFailure = { error ->
                        FileResult(metaData, error = error as? Exception)
                    }
                )
            }
        }
    }
}
