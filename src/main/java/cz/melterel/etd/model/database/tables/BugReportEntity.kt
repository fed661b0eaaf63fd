package cz.melterel.etd.model.database.tables

import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO

/**
 * Attachments and comments are both built from files in the same order, so index i of each
 * matches.
 */
fun BugReportWithFiles.toDTO(): BugReportDTO {
    return BugReportDTO(
        sender = this.report.sender,
        attachments = this.files
            .map { Attachment(it.file, it.fileName, it.contentType) },
        comments = this.files.map { it.comment })
}
