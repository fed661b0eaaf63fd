/*
 * Stores a ZOB's acquaintance time locally for sending later. An insert failure is only logged, so
 * callers cannot tell whether the row was written.
 */
package zob.viewmodel.tasks

import cz.melterel.etd.model.database.tables.ZobAcqEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ZobActivityViewModel

suspend fun ZobActivityViewModel.saveZobAcqForLaterCoroutine(zobId: Long, acquitanceUtc: Long) {
    try {
        zobAcqRepository.insertZobAcq(ZobAcqEntity(null, zobId, acquitanceUtc))
        Logger.i("ZobActivityVM", "saveZobAcqForLater done")
    } catch (ex: Exception) {
        Logger.e("ZobActivityVM", "saveZobAcqForLater exception: ${ex.message}")
    }
}
