/*
 * A Room entity holding one ZOB id; a null id lets Room generate one on insert.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zob_acq_temp")
data class ZobAcqTempEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val zobId: Long
)
