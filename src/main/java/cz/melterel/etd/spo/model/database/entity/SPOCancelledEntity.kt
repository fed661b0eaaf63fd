/*
 * Room entity recording a cancelled instruction, when it was cancelled in epoch milliseconds, and
 * whether the server has it yet.
 */
package cz.melterel.etd.spo.model.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row per instructionId.
 */
@Entity(
    tableName = "spo_items_cancelled",
    indices = [
        Index(value = ["instructionId"], unique = true)
    ]
)

data class SPOCancelledEntity (
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val instructionId: String,
    val timeCancelled: Long,
    val isOnServer: Boolean
)
