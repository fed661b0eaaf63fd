/*
 * Holds the state of the brake report screen and starts its background work on one scope that runs
 * on the main thread. fetchZobData starts the report load at most once at a time and not at all
 * once inLocations holds a value. acknowledge stores a temporary acknowledgement and sends it, and
 * saveRensator stores the rensator record. ZobActivity reads canClose and zobInfo from here to
 * decide how to close and what to pass on.
 */
package cz.melterel.etd.zob

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.NotesToHideRepository
import cz.melterel.etd.model.database.tables.ZobAcqTempRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.ZobAcqRepository
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import app.evmerio.OpenVVIntentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.BrakeItem
import zob.viewmodel.tasks.brakeItemLoadCoroutine
import zob.viewmodel.tasks.saveZobAcqTempCoroutine
import zob.viewmodel.tasks.saveZobRensatorCoroutine
import zob.viewmodel.tasks.sendZobAcquaintanceCoroutine
import zob.data.ZobLiveData
import java.util.concurrent.CancellationException

class ZobActivityViewModel(application: Context,
                           val repository: IETDRepository, val zobAcqTempRepository: ZobAcqTempRepository,
                           val notesToHideRepository: NotesToHideRepository
) : ViewModel() {
    /**
     * Filled by ZobActivity.onCreate from the intent extras and read by its openVV, which does
     * nothing while this is null.
     */
    var zobInfo: OpenVVIntentData? = null
    /**
     * True only while the coroutine started by fetchZobData is running, so a second call skips the
     * load.
     */
    var isDownloading = false

    /**
     * Set only by fetchZobData; while it stays 0, acknowledge does nothing.
     */
    var zobId: Long = 0L
    val zobAcqRepository: ZobAcqRepository =
        ZobAcqRepository(DatabaseInstance.getInstance(application).zobAcqDao)
    val zobRensatorRepository : ZobRensatorRepository = ZobRensatorRepository(DatabaseInstance.getInstance(application).zobRensatorDao);

    val liveData = ZobLiveData()
    /**
     * Coroutines start on the main thread, so isDownloading and canClose change on the same thread
     * the activity reads them from.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Cleared by acknowledge; ZobActivity.onBackPressed then closes without the confirmation
     * dialog.
     */
    var canClose = true

    var progress: Pair<Int, Int> = Pair(0, 0)

    /** The brake report as loaded from the server (brakeItemLoadCoroutine). */
    val inLocations = MutableLiveData<NetworkResult<BrakeItem>>()


    init {
        // inicializace livedat proměnných
        liveData.endLocation.value = false
        liveData.endKmState.value = false

    }

    /**
     * Example: a first call with id 42 stores it and starts the load, and a call while that load
     * runs only logs. Once inLocations holds any value, every later call also only logs, for
     * example when the activity is recreated but keeps this ViewModel.
     */
    fun fetchZobData(zobId: Long) {
        Log.d("fetchZobData", "fetchZobData is called")
        // skip when the data is already loaded or a download is running
        if (inLocations.value != null || isDownloading) {
            Log.d("fetchZobData", "fetchZobData is downloading: $isDownloading")
        } else {
            this.zobId = zobId
            scope.launch {
                isDownloading = true
                brakeItemLoadCoroutine(zobId)
                isDownloading = false
            }
        }
    }

    /**
     * Only launches the save and returns; the caller does not wait for it.
     */
    fun saveRensator() {
        scope.launch {
            saveZobRensatorCoroutine()
        }
    }

    /**
     * The save and the send are launched separately, so the send does not wait for the save to
     * finish.
     */
    fun acknowledge() {
        if(zobId != 0L) {
            scope.launch {
                saveZobAcqTempCoroutine()
            }
            // Set even before either coroutine has run, so the next back press closes at once.
            canClose = false
            try {
                scope.launch {
                    sendZobAcquaintanceCoroutine()
                }
            } catch (ex: CancellationException) {
                Logger.e("ZobActivityVM", "CancellationException outer: ${ex.message}")
            }
        }
    }

}
