/*
 * Suspend storage of HV number rows: read all, insert a list, update several through varargs, or
 * wipe the table.
 */
package cz.melterel.etd.model.database.daos

interface HvDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<HVResponseEntity>

    suspend fun insertAll(list: List<HVResponseEntity>)

    suspend fun updateFile(vararg hVResponseEntityArr: HVResponseEntity)
}
