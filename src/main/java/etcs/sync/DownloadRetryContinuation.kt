/*
 * Runs one sync pass over the pending tracks and logs any failure instead of throwing it. It then
 * publishes whether all files were issued and may schedule a retry.
 */
package etcs.sync

import etcs.exception.ETCSException
import retrofit2.HttpException

internal suspend fun downloadWithRetry(
    downloader: ETCSMainController,
    retryOnFailure: Boolean
) {
    try {
        downloader.downloadState.setSynchroStatus(true)
        // Passes a copy of the queue, so removals made by collectItem during the pass do not
        // change the list given to synchronizeFiles.
        downloader.synchronizeFiles(ArrayList(downloader.downloadState.ttpToDownload))
    } catch (e: HttpException) {
        ETCSMainController.log("network exception: ${e.message}")
    } catch (e: ETCSException) {
        ETCSMainController.log("ETCSException: ${e.message}")
    } catch (e: Exception) {
        ETCSMainController.log("Exception: ${e.message}")
    } finally {
        downloader.downloadState.setSynchroStatus(false)
        val allFilesIssued = downloader.downloadState.allFilesIssued()
        downloader.statusLiveData.postValue(allFilesIssued)
        // Retry with a growing delay while tracks are still missing
        if (downloader.downloadState._ttpToDownload.isNotEmpty() && retryOnFailure && downloader.attempts < 4) {
            // The delay grows linearly: attempts of 2 gives 10000 ms. Once attempts reaches 4,
            // this code requests no further retry.
            downloader.retryAfterDelay(downloader.attempts * 5000L)
            downloader.attempts++
        }
        if (downloader.downloadState._ttpToDownload.isEmpty()) {
            ETCSMainController.log("All files successfully downloaded")
        }
    }
}
