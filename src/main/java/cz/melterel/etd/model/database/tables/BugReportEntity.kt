/*
 * Defines the stored bug report header row and turns a report joined with its file rows into the
 * BugReportDTO.
 */
package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO

/**
 * The header of a stored bug report; its files are BugReportFileEntity rows.
 */
@Entity(tableName = DatabaseConfig.BUG_REPORTS_TABLE_NAME)
data class BugReportEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sender: String
)

/**
 * Attachments and notes both come from the same files list in the same order, so note i belongs to
 * attachment i; a report with no files gives two empty lists.
 */
fun BugReportWithFiles.toDTO(): BugReportDTO {
    return BugReportDTO(
        email = this.report.sender,
        attachments = this.files
            .map { Attachment(it.file, it.fileName, it.contentType) },
        notes = this.files.map { it.comment })
}
