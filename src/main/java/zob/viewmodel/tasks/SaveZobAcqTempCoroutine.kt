/*
 * Records the view model's current zobId in the temporary acquaintance table and logs any insert
 * failure instead of rethrowing it.
 */
package zob.viewmodel.tasks

import cz.melterel.etd.model.database.tables.ZobAcqTempEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ZobActivityViewModel

suspend fun ZobActivityViewModel.saveZobAcqTempCoroutine() {
    try {
        zobAcqTempRepository.insert(ZobAcqTempEntity(null, zobId))
    } catch (ex: Exception) {
        Logger.e("ZobActivityVM", "saveZobAcq exception: ${ex.message}")
    }
}
