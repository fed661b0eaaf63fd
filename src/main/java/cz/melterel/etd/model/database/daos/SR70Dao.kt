/*
 * Suspend storage of SR70 station rows: insert a list, update several through varargs, read all,
 * or wipe them.
 */
package cz.melterel.etd.model.database.daos


interface SR70Dao  {

    suspend fun insertAll(entities: List<SR70Entity>)

    suspend fun updateFile(vararg files: SR70Entity)

    suspend fun deleteAll()

    suspend fun getAll(): List<SR70Entity>
}
