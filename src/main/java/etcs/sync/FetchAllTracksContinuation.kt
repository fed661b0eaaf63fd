/*
 * Looks up metadata for each track name at the same time and drops the tracks whose lookup
 * returned null.
 */
package etcs.sync

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun fetchAllTracks(
    it: List<String>,
    downloader: ETCSMainController
) = coroutineScope {
    it.map { track ->
        async { fetchTrack(downloader, track) }
    }.awaitAll().filterNotNull()
}
