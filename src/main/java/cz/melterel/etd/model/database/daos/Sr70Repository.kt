/*
 * Thin suspend wrapper that passes each SR70 operation straight to SR70Dao, except that getAll
 * turns a null DAO result into an empty list.
 */
package cz.melterel.etd.model.database.daos

class Sr70Repository(private val sR70Dao: SR70Dao) {

    suspend fun insertAll(list: List<SR70Entity>) {
        sR70Dao.insertAll(list)
    }

    suspend fun getAll(): List<SR70Entity> {
        return sR70Dao.getAll() ?: emptyList()
    }

    suspend fun deleteAll() {
        sR70Dao.deleteAll()
    }

    suspend fun updateFile(vararg entitys: SR70Entity) {
        sR70Dao.updateFile(*entitys)
    }

}
