/*
 * Downloads every given entity at the same time and returns once all of the downloads have
 * finished.
 */
package etcs.sync

import cz.melterel.etd.model.database.tables.EtcsContentEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun downloadAllEntities(
    downloadableEntites: List<EtcsContentEntity>,
    downloader: ETCSMainController
) = coroutineScope {
    // Each entity runs in its own async child, so one failure cancels the others and is rethrown
    // by awaitAll.
    downloadableEntites.map {
        async { downloadEntity(downloader, it) }
    }.awaitAll()
}
