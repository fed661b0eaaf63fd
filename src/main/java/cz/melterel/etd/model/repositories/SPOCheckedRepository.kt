/*
 * Keeps a per-trIdent checked flag in the database through SPOCheckedDao. Calls run in the
 * caller's coroutine context.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.SPOCheckedDao
import cz.melterel.etd.model.database.tables.SPOCheckedEntity

class SPOCheckedRepository(
    private val spoCheckedDao: SPOCheckedDao
) {
    suspend fun getByTrIdent(trIdent: String): SPOCheckedEntity? {
        return spoCheckedDao.getByTrIdent(trIdent)
    }

    /**
     * Returns the stored row if there is one. Otherwise it inserts and returns a new unchecked
     * entity built with a null id, and the insert's result is not read.
     */
    suspend fun getOrCreateAndSave(trIdent: String): SPOCheckedEntity {
        var spo = spoCheckedDao.getByTrIdent(trIdent)
        if (spo != null) return spo

        spo = SPOCheckedEntity(null, trIdent, false)
        spoCheckedDao.insert(spo)
        return spo
    }

    suspend fun updateIsChecked(trIdent: String, isChecked: Boolean) {
        spoCheckedDao.updateIsCheckedByTrIdent(trIdent, isChecked)
    }

    /**
     * Works as an upsert. For a trIdent with no row, the update reports 0 rows, so a row is
     * inserted with the given isChecked.
     */
    suspend fun updateOrCreateIsChecked(trIdent: String, isChecked: Boolean) {
        val updatedRows = spoCheckedDao.updateIsCheckedByTrIdent(trIdent, isChecked)
        if (updatedRows == 0) {
            val spo = SPOCheckedEntity(null, trIdent, isChecked)
            spoCheckedDao.insert(spo)
        }
    }
}
