package cz.melterel.etd.main.fragments.bugreports.model

import app.registration2.Sender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

/**
 * Implementation of [Sender] that attempts to send bug reports cached in the local database.
 *
 * Serves as a persistence layer for sending Error report
 *
 * @property etdRepository Repository for communication with backend API to send bug report data
 * @property bugReportDao Data Access Object for managing cached bug report entities in the local database
 * @property viewModelScope The scope used to launch the asynchronous methods
 */
class DatabaseBugReportSender(
    val viewModelScope: CoroutineScope,
    val etdRepository: IETDRepository,
    val bugReportDao: BugReportDao,
) : Sender {

    fun logInfo(msg: String) {
        Logger.i("DbBugReportSend",msg)
    }

    /**
     * Sends all locally cached bug reports to the central 'etdRepository' for API
     * submission.
     *
     * The method retrieves available reports from the database. If no reports are found,
     * the process terminates immediately. For each collected report, a network request is
     * initiated.
     *
     * Upon a successful response from [etdRepository], the corresponding report is deleted
     * from the local database using [deleteFromDatabaseIfExists].
     *
     * Runs within the provided [viewModelScope].
     */
    override fun send() {
        viewModelScope.launch {
            val cachedReports = bugReportDao.getAllBugReportDTOs()
            // With an empty cache, nothing is sent and the coroutine ends here.
            if (cachedReports.isEmpty()) {
                logInfo("no cached reports to send ")
                return@launch
            } else {
                logInfo("send saved reports called with report size: ${cachedReports.size}")
                // The lambda parameter is a cached DTO that shadows the bugReportDao property, so
                // inside this loop the name means the report, not the DAO. Reports are sent one
                // after another in this coroutine.
                cachedReports.forEach { bugReportDao ->
                    val bugReport = etdRepository.sendBugReport(bugReportDao)
                    // Only a Success result removes the report. Any other result leaves it cached,
                    // so a later send() retries it.
                    if (bugReport is NetworkResult.Success) {
                        val resultUnit = bugReport.data
                        deleteFromDatabaseIfExists(bugReportDao)
                    }
                }
            }
        }
    }

    /**
     * Deletes the specified [BugReportDTO] from the local database if it exists.
     *
     * The deletion is launched in the [viewModelScope]; failures are only logged.
     *
     * @param dto The bug report entity representing the cached report to be removed.
     */
    private fun deleteFromDatabaseIfExists(dto: BugReportDTO) {
        // Runs as its own coroutine, so the send loop does not wait for the deletion. If the
        // deletion fails, the report stays cached and may be sent again.
        viewModelScope.launch {
            logInfo("Starting to delete bug report for sender: ${dto.email}")
            try{
                bugReportDao.deleteIfExists(dto)
                logInfo("Deletion attempted for sender: ${dto.email}")
            }
            catch(e: Exception){
                logInfo("Failed to delete bug report for sender: ${dto.email}" + ", error: ${e.message}")
            }
        }
    }
}
