package zob.viewmodel.tasks

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ZobActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZobActivityViewModel.sendZobAcquaintanceCoroutine() {
    val acquitanceUtc = System.currentTimeMillis()
    try {
        repository.sendZobAcquaintance(zobId, acquitanceUtc)
    } catch (ex: Exception) {
        Logger.e("ZobActivityVM", "sendZobAcquaintance exception: ${ex.message}")
        // Sending failed: store the acquaintance locally to send it later
        val laterZobId = zobId
        // This is the same reading that was used for the failed send.
        val laterAcquitanceUtc = acquitanceUtc
        Logger.i("ZobActivityVM", "saveZobAcqForLater called")
        // Errors from this insert are only logged inside the callee.
        withContext(Dispatchers.IO) { saveZobAcqForLaterCoroutine(laterZobId, laterAcquitanceUtc) }
    }
}
