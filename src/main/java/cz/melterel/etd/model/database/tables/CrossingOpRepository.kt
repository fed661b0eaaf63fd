/*
 * Passes crossing-operation inserts, reads and deletes straight to CrossingOpDao as suspend calls,
 * adding no caching, filtering or checks of its own.
 */
package cz.melterel.etd.model.database.tables

class CrossingOpRepository(private val crossingOpDao: CrossingOpDao) {

    suspend fun insert(entity: CrossingOpEntity) {
        crossingOpDao.insert(entity)
    }

    suspend fun getAll(): List<CrossingOpEntity> {
        return crossingOpDao.getAll()
    }

    suspend fun getAllByTrIdent(trIdent: String): List<CrossingOpEntity> {
        return crossingOpDao.getAllByTrIdent(trIdent)
    }

    suspend fun deleteByTrIdentAndCrossingId(trIdent: String, crossingId: String) {
        crossingOpDao.deleteByTrIdentAndCrossingId(trIdent, crossingId)
    }

    suspend fun deleteByTrIdent(trIdent: String) {
        crossingOpDao.deleteByTrIdent(trIdent)
    }

    /**
     * Removes the given entity itself, unlike the two deletes above, which match by identifier
     * strings.
     */
    suspend fun delete(entity: CrossingOpEntity) {
        crossingOpDao.delete(entity)
    }

}
