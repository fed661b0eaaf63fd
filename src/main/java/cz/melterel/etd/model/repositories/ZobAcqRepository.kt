/*
 * Exposes ZobAcqDao to coroutine callers. Each method runs one DAO call on Dispatchers.IO and
 * passes its result through unchanged, with no logging or caching.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.ZobAcqDao
import cz.melterel.etd.model.database.tables.ZobAcqEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZobAcqRepository(
    private val zobAcqDao: ZobAcqDao
){
    /**
     * Clears the whole table in one DAO call.
     */
    suspend fun deleteAllZobAcq(){
        withContext(Dispatchers.IO) {
            zobAcqDao.deleteAll()
        }
    }

    suspend fun insertZobAcq(entity: ZobAcqEntity){
        withContext(Dispatchers.IO) {
            zobAcqDao.insert(entity)
        }

    }

    /**
     * The result is declared non-null, so what happens for a missing id rests on
     * ZobAcqDao.getById.
     */
    suspend fun getZobAcqById(id: Long): ZobAcqEntity{
        return withContext(Dispatchers.IO) {
            zobAcqDao.getById(id)

        }
    }

    suspend fun getAllZobAcq(): List<ZobAcqEntity>{
        return withContext(Dispatchers.IO) {
            zobAcqDao.getAll()

        }
    }

    /**
     * The given entity is passed straight to the DAO's delete.
     */
    suspend fun deleteZobAcq(entity: ZobAcqEntity){
        withContext(Dispatchers.IO) {
            zobAcqDao.delete(entity)

        }
    }
}
