/*
 * Declares Room access to spo_items_cancelled. It offers REPLACE inserts, a one-shot read, a Flow
 * of the same query, and deletes by id, by instructionId or of the whole table.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SPOCancelledDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SPOCancelledEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMultiple(items: List<SPOCancelledEntity>)

    /**
     * getAll reads once and returns. getAllFlow below runs the same query again after each change
     * to the table.
     */
    @Query("SELECT * FROM spo_items_cancelled")
    suspend fun getAll(): List<SPOCancelledEntity>

    @Query("SELECT * FROM spo_items_cancelled")
    fun getAllFlow(): Flow<List<SPOCancelledEntity>>

    @Query("DELETE FROM spo_items_cancelled WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * The name parameter is matched against the instructionId column.
     */
    @Query("DELETE FROM spo_items_cancelled WHERE instructionId = :name")
    suspend fun deleteByInstructionId(name: String)

    @Query("DELETE FROM spo_items_cancelled")
    suspend fun clearAll()
}
