package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A brake report (ZOB) acquaintance waiting to be sent.
 */
@Entity
data class ZobAcqEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val zobId: Long,
    val rensatorTime: Long
)
