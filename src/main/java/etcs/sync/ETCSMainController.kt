/*
 * Coordinates synchronization of ETCS files for a set of line names, keeping progress in the
 * shared EtcsDataCollector state. scheduleDownload seeds that state and calls refresh, which
 * launches work on the caller-provided scope and hands off to downloadWithRetry. synchronizeFiles
 * compares server metadata with database rows and downloads only entries whose file id changed or
 * whose PDF is absent. A 404 while fetching metadata moves the name from ttpToDownload to
 * trainResultFiles. Retries re-enter refresh after a delay that grows with attempts.
 */
package etcs.sync

import androidx.lifecycle.MutableLiveData
import app.scope.ContextScope
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.model.logger.Logger
import errors.MetadataDownloadException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ETCSMainController(
    private val mETCSRepository: ETCSRepository,
    private val pdfFileStorageController: PdfStorageController,
    scope: CoroutineScope,
) {
    /**
     * CoroutineScope used for triggering new coroutines - is provided from caller
     */
    private val scope: CoroutineScope = scope

    internal var attempts = 1

    internal val downloadState = EtcsDataCollector()

    internal val repository get() = mETCSRepository

    internal val pdfStorage get() = pdfFileStorageController

    val statusLiveData = MutableLiveData<Boolean>()

    /**
     * Performing refresh - is either called to perform the actual download of multiple files ->
     * triggered by calling [scheduleDownload] to scheduling download
     * - OR when the downloaded TTPs are not fully downloaded to reset the process
     */
    @Suppress("unused")
    fun refresh(firstTry: Boolean) {
        // Both guards run before anything is launched, so a call during a running sync, or with
        // nothing pending, does nothing.
        if (downloadState.synchroStatus) {
            log("Refresh called but sync is running")
            return
        }
        if (downloadState.ttpToDownload.isEmpty()) {
            log("Refresh called but all files downloaded ")
            return
        }
        scope.launch {
            if (!firstTry) {
                // The wait grows linearly: with attempts at 1 it is 30000 ms, and attempts becomes
                // 2, so the next non-first try waits 60000 ms.
                val timeToWait = 1000L * 30L * attempts
                log("Not all files downloaded try again after $timeToWait ms")
                attempts++
                delay(timeToWait)
                // Re-entering with true repeats both guards after the wait, so a sync that started
                // or emptied the pending list meanwhile stops this retry.
                refresh(true)
                return@launch
            }

            downloadWithRetry(this@ETCSMainController, true)
        }
    }

    /**
     * Method to schedule downloading of ETCS files for list of [lineNames]
     */
    @Suppress("unused")
    fun scheduleDownload(lineNames: List<String>) {
        // While issuedFiles holds entries, later calls are ignored and their line names are
        // dropped.
        if (downloadState.issuedFiles.isNotEmpty()) {
            return
        }

        val etcsTTPs: List<String> = ResultUtils.prepareLineNames(lineNames)

        EtcsDataCollector.log("Setting list to download: ${etcsTTPs.joinToString(", ") { it }}")

        // Each prepared name gets a null slot in collectedItems before anything is fetched.
        etcsTTPs.forEach { i -> downloadState.collectedItems[i] = null }

        downloadState.issuedFiles.addAll(etcsTTPs)
        downloadState.ttpToDownload.addAll(etcsTTPs)
        // Auto refresh
        refresh(true)
    }

    /**
     * Downloads the metadata for the given [lineNames], fails when nothing could be downloaded
     */
    @Throws(MetadataDownloadException::class)
    suspend fun fetchMetaData(lineNames: List<String>): List<EtcsContentEntity> {
        val list = withContext(Dispatchers.IO) {
            // Names whose metadata call failed are dropped, so with three names and one success a
            // one-element list is returned; the exception comes only when all fail.
            lineNames.mapNotNull { el -> downloadMetadata(el) }
        }
        if(list.isEmpty().not()) {
            return list
        }
        throw MetadataDownloadException("Downloading metadata - empty")
    }

    /**
     * Downloading missing files
     */
    suspend fun downloadMissingFiles(files: List<EtcsContentEntity>) {
        if (files.isEmpty()) {
            log("files to download is empty - finishing sync")
        }
        else {
            log("download missing files for tracks: ${files.joinToString(", ") { it.etcsTrackName }}")
            withContext(Dispatchers.IO) {
                // Entities are downloaded one after another inside a single IO context.
                files.forEach { file ->
                    downloadEntity(this@ETCSMainController, file)
                }
            }
            log("Missing files downloaded")
        }
    }

    /**
     * Removes all letters from each of the given line names
     */
    private fun removeLetters(list: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>(list.size)
        list.forEach { ttp ->
            val asIs = ttp.filter { it.isLetter().not() }
            result.add(asIs)
        }
        return result
    }


    suspend fun synchronizeFiles(list: ArrayList<String>) {
        log("synchronize files called with line names: ${list.joinToString(",") { it }}")
        val lineNames = removeLetters(list)
        // The database is queried with the stripped names, while metadata is fetched with the
        // original ones.
        val db = mETCSRepository.dao.getETCSDataByLineNames(lineNames)
        val files = fetchMetaData(list)

        val filesToDownload = if (!db.isNullOrEmpty()) {
            // Iterating the original list while removing from this copy avoids modifying the
            // collection being looped over.
            files.toMutableList().apply {
                log("getMissingFiles called - checking if files already in database")
                files.forEach { fileEntityMetaData ->
                    val fileEntityDB =
                        db.firstOrNull { it.etcsTrackName == fileEntityMetaData.etcsTrackName }
                    if (fileEntityDB != null) {
                        val isSameVersion =
                            fileEntityDB.idEtcsFile == fileEntityMetaData.idEtcsFile
                        val fileExists = pdfFileStorageController.fileExists(fileEntityMetaData.fileName)
                        // A stored row is reused only when its file id matches and the PDF is on
                        // disk; otherwise the entity stays in the list and is downloaded again.
                        if (isSameVersion && fileExists) {
                            log("Data for ttp: ${fileEntityMetaData.etcsTrackName} already in database not downloading")
                            // The stored entity, not the freshly fetched metadata, is passed to
                            // the collector.
                            downloadState.collectItem(fileEntityDB, true)
                            this.remove(fileEntityMetaData)
                        }

                    }
                }
                log("TTP that will download files: ${ map { it.etcsTrackName }.joinToString(", ") { it }}")
            }
        } else {
            log("getMissingFiles- dataFromDatabase is empty downloading all data for TTPs " + files.joinToString(", ") { it.etcsTrackName })
            files
        }

        downloadMissingFiles(filesToDownload)

    }

    internal suspend fun downloadMetadata(lineName: String): EtcsContentEntity? {
        // Any exception yields null, so fetchMetaData treats this name as missing.
        return try {
            log("download Metadata for = $lineName ")
            val metadata = mETCSRepository.fetchContentEntity(lineName)
            log("Download Metadata for = $lineName - $metadata")
            metadata
        } catch (e: Exception) {
            log("Download failed for = $lineName - ${e.message}")
            if(e is HttpException) {
                // Only a 404 removes the name from ttpToDownload; other failures leave it pending,
                // so later refresh calls still include it.
                if(e.code() == 404) {
                    EtcsDataCollector.log("Item with ttp: $lineName not on Server - removing from download list")
                    downloadState.trainResultFiles.add(lineName)
                    downloadState.ttpToDownload.remove(lineName)
                }
            }
            null
        }
    }

    /** Waits [delayMillis] and runs the download of the files still missing again. */
    fun retryAfterDelay(delayMillis: Long) {
        // Unlike the non-first path of refresh, this wait is fixed and does not change attempts.
        scope.launch {
            delay(delayMillis)
            refresh(true)
        }
    }

    companion object {
    fun log(msg: String) {
        Logger.i("ETCSMainController", msg)
    }
    }
}
