package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a brake report (ZOB) was opened.
 */
@Entity
data class ZobRensatorEntity(
    @PrimaryKey
    val id: Long,
    val openTime: Long
)
