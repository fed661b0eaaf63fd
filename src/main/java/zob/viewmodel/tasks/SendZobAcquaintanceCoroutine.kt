package zob.viewmodel.tasks

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ZobActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZobActivityViewModel.sendZobAcquaintanceCoroutine() {
    try {
        val acquitanceUtc = System.currentTimeMillis()
        repository.sendZobAcquaintance(zobId, acquitanceUtc)
    } catch (ex: Exception) {
        Logger.e("ZobActivityVM", "sendZobAcquaintance exception: ${ex.message}")
        // Sending failed: store the acquaintance locally to send it later
        val laterZobId = zobId
        // This is a fresh reading taken after the failure, so it can differ slightly from the time
        // of the failed send.
        val laterAcquitanceUtc = System.currentTimeMillis()
        Logger.i("ZobActivityVM", "saveZobAcqForLater called")
        // Errors from this insert are only logged inside the callee.
        withContext(Dispatchers.IO) { saveZobAcqForLaterCoroutine(laterZobId, laterAcquitanceUtc) }
    }
}
