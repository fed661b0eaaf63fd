package cz.melterel.etd.model.database.tables

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A bug report with its attached files.
 */
data class BugReportWithFiles(
    @Embedded val report: BugReportEntity,
    @Relation(parentColumn = "id", entityColumn = "reportId")
    val files: List<BugReportFileEntity>
)
