/*
 * Room row for one file of a bug report; reportId ties it to its header row and is indexed for
 * lookups by report.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = DatabaseConfig.BUG_REPORT_FILES_TABLE_NAME,
    indices = [Index("reportId")]
)
data class BugReportFileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val reportId: Long,

    val comment: String,

    val fileName: String,

    val file: String,

    val contentType: String
)
