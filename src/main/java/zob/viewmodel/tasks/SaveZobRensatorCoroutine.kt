/*
 * Stores the view model's zobId with the current time as open time. Insert exceptions reach the
 * caller uncaught.
 */
package zob.viewmodel.tasks

import cz.melterel.etd.model.database.tables.ZobRensatorEntity
import cz.melterel.etd.zob.ZobActivityViewModel

suspend fun ZobActivityViewModel.saveZobRensatorCoroutine() {
    val quittandeUtc = System.currentTimeMillis()
    zobRensatorRepository.insertZobRensator(
        ZobRensatorEntity(
            id = zobId, openTime = quittandeUtc
        )
    )
}
