/*
 * Tracks one sync pass: a queue of track names still to fetch, the entities collected for each
 * track, and the files issued compared with those expected. collectItem moves a track from the
 * queue into the collected map. setSynchroStatus(true) publishes a loading state, and
 * setSynchroStatus(false) publishes a Done snapshot of what was collected and what is still
 * queued.
 */
package etcs.sync

import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.model.logger.Logger

class EtcsDataCollector {
    var synchroStatus = false
        private set
    val resultLiveData: MutableLiveData<DocumentLoadState> = MutableLiveData()
    val collectedItems: MutableMap<String, EtcsContentEntity?> = mutableMapOf()
    val issuedFiles = arrayListOf<String>()
    /**
     * Names may repeat here, and each collectItem call removes only the first matching entry.
     */
    val _ttpToDownload = arrayListOf<String>()
    val ttpToDownload: ArrayList<String>
        get() {
            log("getting TTP To download ${_ttpToDownload.joinToString(", ") { it }}")
            return _ttpToDownload
        }
    val trainResultFiles = arrayListOf<String>()

    fun allFilesIssued(): Boolean {
        // Example: issued [a, b] with expected [b, a] gives true, while issued [a, a] with
        // expected [a, b] gives false.
        val result = issuedFiles.size == trainResultFiles.size && issuedFiles.containsAll(trainResultFiles)
        log("Verify that no files have been issued for the train result (hide button) $result")
        return result
    }

    fun collectItem(entityData: EtcsContentEntity, filesLoadedFromDatabase: Boolean) {
        log("Collect item: $entityData is from database: $filesLoadedFromDatabase")
        _ttpToDownload.remove(entityData.etcsTrackName)
        collectedItems[entityData.etcsTrackName] = entityData
    }

    fun setSynchroStatus(value: Boolean) {
        log("setting synchroStatus to $value")
        synchroStatus = value
        when {
            value -> {
                // This uses setValue, so the call must run on the main thread.
                resultLiveData.value = DocumentLoadingState()
            }

            else -> {
                // The result holds a copy of _ttpToDownload, so later queue changes do not show
                // through it.
                resultLiveData.value = (Done(CollectedETCSData(collectedItems.values.toList().filterNotNull(), ArrayList(_ttpToDownload))))
            }
        }
    }


    companion object {
        fun log(msg: String) {
            Logger.i("ETCSDataCollector", msg)
        }
    }
}
