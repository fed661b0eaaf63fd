package cz.melterel.etd.model.database.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = DatabaseConfig.BUG_REPORTS_TABLE_NAME,
    indices = [Index("report_id")]
)
/**
 * Each row is one file of a report. An id of 0 lets Room assign the key on insert, and report_id
 * is indexed.
 */
data class BugReportFileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "report_id")
    val reportId: Long,

    val comment: String,

    @ColumnInfo(name = "file_name")
    val fileName: String,

    val file: String,

    val contentType: String
)
