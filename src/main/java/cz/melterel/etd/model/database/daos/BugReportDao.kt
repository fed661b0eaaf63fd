/*
 * Stores bug reports in Room as a header row in bug_reports plus attachment rows that point to it
 * through the header's generated id. Writing inserts the header first, then builds one file row
 * per attachment; reading runs a transactional relation query and maps each result to a
 * BugReportDTO. deleteIfExists finds a header by sender e-mail and deletes it.
 */
package cz.melterel.etd.model.database.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.tables.BugReportEntity
import cz.melterel.etd.model.database.tables.BugReportFileEntity
import cz.melterel.etd.model.database.tables.BugReportWithFiles
import cz.melterel.etd.model.database.tables.toDTO

@Dao
interface BugReportDao {

    /* INSERT / DELETE hlaviček */
    @Insert
    suspend fun insertBugReport(report: BugReportEntity): Long

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteReport(report: BugReportEntity)

    /* INSERT příloh */
    @Insert
    suspend fun insertBugReportFiles(
        files: List<BugReportFileEntity>
    )

    /* 🔍 Vybere vše (hlavičky + přílohy) */
    @Transaction
    @Query("SELECT * FROM bug_reports")
    suspend fun getAllReportsWithFiles(): List<BugReportWithFiles>

    /** Pohodlný wrapper vrací DTO listy */
    suspend fun getAllBugReportDTOs(): List<BugReportDTO> =
        getAllReportsWithFiles().map { it.toDTO() }

    /* vložení celé žádosti */
    suspend fun insertBugReportWithFiles(dto: BugReportDTO) {
        // The id returned by the header insert becomes the reportId of every attachment, so the
        // header must be written before the files.
        val reportId = insertBugReport(
            BugReportEntity(sender = dto.email)
        )
        // Notes are paired with attachments by index, for example three attachments and two notes
        // give the third file an empty comment, and extra notes are dropped.
        val files = dto.attachments.mapIndexed { idx, attachment ->
            BugReportFileEntity(
                reportId = reportId,
                comment = dto.notes.getOrNull(idx).orEmpty(),
                fileName = attachment.name,
                file = attachment.base64Content,
                contentType = attachment.contentType
            )
        }
        insertBugReportFiles(files)
    }

    /* 🔍 smaž žádost, pokud už existuje pro daný e-mail */
    @Query("SELECT * FROM bug_reports WHERE sender = :email LIMIT 1")
    suspend fun getBugReportBySender(email: String): BugReportEntity?

    /** Smaže hlavičku, pokud už existuje stejný e-mail. */
    suspend fun deleteIfExists(dto: BugReportDTO) {
        // LIMIT 1 means one header is removed per call even if several share the e-mail, and
        // nothing happens when none match.
        getBugReportBySender(dto.email)?.let { deleteReport(it) }
    }
}
