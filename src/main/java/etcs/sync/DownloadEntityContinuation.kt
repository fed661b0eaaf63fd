/*
 * Fetches one track's ETCS data, saves the decoded PDF to storage, then records the entity in the
 * collector and in the database.
 */
package etcs.sync

import android.util.Base64
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.model.network.response.toETCSContentEntity

internal suspend fun downloadEntity(
    downloader: ETCSMainController,
    it: EtcsContentEntity
): Unit? {
    val etcsData = downloader.repository.fetchEtcsData(it.etcsTrackName)
    // Returns null and skips storage and collection when the response has no content entity or
    // that entity has no content; Unit marks a completed download.
    val content = etcsData.etcsContentEntities?.firstOrNull() ?: return null
    val contentValue = content.content ?: return null
    downloader.pdfStorage.savePdfToAppSpecificExternalStorage(
        content.fileName,
        Base64.decode(contentValue, Base64.DEFAULT)
    )
    // This removes the track from the pending queue before the database insert runs.
    downloader.downloadState.collectItem(
        content.toETCSContentEntity(
            etcsData.etcsTrackName
        ), filesLoadedFromDatabase = false
    )
    val entity = content.toETCSContentEntity(etcsData.etcsTrackName)
    downloader.repository.dao.insertETCSData(entity)
    return Unit
}
