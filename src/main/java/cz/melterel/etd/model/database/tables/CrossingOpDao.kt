/*
 * Suspend access to the level crossings marked on a train's ride: insert or delete one, delete all
 * of a trIdent or one crossing of it, and read all or by trIdent.
 */
package cz.melterel.etd.model.database.tables

interface CrossingOpDao {

    suspend fun insert(crossingOp: CrossingOpEntity)

    suspend fun delete(crossingOp: CrossingOpEntity)

    suspend fun deleteByTrIdent(trIdent: String)

    /**
     * Removes just one crossing of the ride.
     */
    suspend fun deleteByTrIdentAndCrossingId(trIdent: String, crossingIdentification: String)

    suspend fun getAll(): List<CrossingOpEntity>

    suspend fun getAllByTrIdent(trIdent: String): List<CrossingOpEntity>
}
