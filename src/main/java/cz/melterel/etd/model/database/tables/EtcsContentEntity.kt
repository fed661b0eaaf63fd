/*
 * Room row for one ETCS file, keyed by an idEtcsFile the caller supplies rather than one generated
 * on insert.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DatabaseConfig.ETCS_TABLE_NAME)
data class EtcsContentEntity(
    @PrimaryKey
    val idEtcsFile: Int,
    val etcsTrackName: String,
    val fileName: String,
    val validFrom: String,
    val created: String
)
