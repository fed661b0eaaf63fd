/*
 * Passes HV entity lists straight to HvDao, and getAll turns a null DAO result into an empty list.
 */
package cz.melterel.etd.model.database.daos

class HvRepository(private val hvDao: HvDao) {

    suspend fun insertAll(hvList: List<HVResponseEntity>) {
        hvDao.insertAll(hvList)
    }

    suspend fun getAll(): List<HVResponseEntity> {
        return hvDao.getAll() ?: emptyList()
    }

    suspend fun deleteAll() {
        hvDao.deleteAll()
    }

    suspend fun updateFile(hvEntity: Array<HVResponseEntity>) {
        hvDao.updateFile(*hvEntity)
    }
}
