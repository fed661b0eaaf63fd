/*
 * Declares the Room access to spo_items_acquainted, the records the driver has confirmed. Reads
 * are Flows that emit again after each change to the table; writes are suspend calls. Because name
 * is uniquely indexed, each record id is kept at most once.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SPOAcquaintedDao {
    @Query("SELECT * FROM spo_items_acquainted")
    fun getAll(): Flow<List<SPOAcquaintedEntity>>

    @Query("SELECT * FROM spo_items_acquainted WHERE id = :id")
    fun getById(id: Long): Flow<SPOAcquaintedEntity?>

    /**
     * REPLACE also settles a clash on the unique name: the stored row with that name is removed
     * and the new one is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SPOAcquaintedEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<SPOAcquaintedEntity>): List<Long>

    @Update
    suspend fun update(entity: SPOAcquaintedEntity)

    @Delete
    suspend fun delete(entity: SPOAcquaintedEntity)

    @Query("DELETE FROM spo_items_acquainted")
    suspend fun deleteAll()

    /**
     * recordId is matched against the name column, which holds the record id.
     */
    @Query("DELETE FROM spo_items_acquainted WHERE name = :recordId")
    suspend fun deleteByRecordId(recordId: String)
}
