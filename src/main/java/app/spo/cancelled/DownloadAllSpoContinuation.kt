/*
 * Downloads every metadata entry concurrently, one async coroutine each in the caller's scope, and
 * returns the paired results in input order.
 */
package app.spo.cancelled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SpoDTO

suspend fun downloadAllSpoContinuation(scope: CoroutineScope, metaDataList: List<SPOMetaData>, repo: MainActivityHost): List<Pair<SPOMetaData, Result<SpoDTO>>>{
    // each file is downloaded in its own coroutine
    return metaDataList.map {metaData->
        scope.async {
            downloadSingleSpoContinuation(metaData, repo)
        }
    }.awaitAll()
}
