/*
 * Fetches one file by its metadata id from the host's remote repository, logging before and after,
 * and pairs the outcome with that metadata.
 */
package app.spo.cancelled

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SpoDTO

suspend fun downloadSingleSpoContinuation(metaData: SPOMetaData, repo: MainActivityHost): Pair<SPOMetaData, Result<SpoDTO>> {
    val result = try {
        Logger.i("SPOViewmodel", "downloading file with id: ${metaData.id}")
        val file = repo.remoteRepository.getSpoXML(metaData.id)
        Logger.i("SPOViewmodel", "file with id: ${metaData.id} downloaded successfully")
        Result.success(file)
    } catch (e: Exception) {
        Logger.i("SPOViewmodel", "Exception: for id ${metaData} exception"+e)
        (Result.failure(e))
    }
    return Pair(metaData, result)
}
