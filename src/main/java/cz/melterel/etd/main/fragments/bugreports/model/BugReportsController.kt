/*
 * Sends screenshot bug reports to the server. The screenshots are first turned into a
 * BugReportDTO: each file's bytes are base64-encoded, its MIME type is guessed from the extension,
 * and each screenshot's comment becomes a note. The send runs in the given scope. result first
 * emits Loading and then the repository's Failure or Success. On failure the report can be stored
 * through the DAO. On success any stored copy is removed. sendReports is the only public way into
 * this path.
 */
package cz.melterel.etd.main.fragments.bugreports.model

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.email.ScreenshotData

import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BugReportsController(
    val viewModelScope: CoroutineScope,
    val etdRepository: IETDRepository,
    val bugReportDao: BugReportDao
) {
    private val _result = MutableLiveData<NetworkResult<Unit>?>()
    val result: LiveData<NetworkResult<Unit>?> = _result

    /**
     * Reads each file fully into memory. notes lines up with attachments by index. For example,
     * "Shot.PNG" lowercases to "png" and gets "image/png", while "log.txt" falls to
     * "application/octet-stream". NO_WRAP gives one base64 line with no newlines.
     */
    private fun createBugReportsDTO(sender: String, files: List<ScreenshotData>) =
        BugReportDTO(
            email = sender,
            attachments = files.map {
                val file = it.file
                Attachment(
                    base64Content = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP),
                    name = file.name,
                    contentType = when (file.extension.lowercase()) {
                        "png" -> "image/png"
                        "jpeg" -> "image/jpeg"
                        "jpg" -> "image/jpeg"
                        "gif" -> "image/gif"
                        "bmp" -> "image/bmp"
                        "webp" -> "image/webp"
                        "tiff" -> "image/tiff"
                        "tif" -> "image/tiff"
                        "svg" -> "image/svg+xml"
                        "ico" -> "image/x-icon"
                        else -> "application/octet-stream"
                    }
                )
            },
            notes = files.map { it.comment }
        )

    /**
     * With saveIfFailed false, a failure is only published and never stored.
     */
    private fun sendReportsToServer(request: BugReportDTO, saveIfFailed: Boolean = true) {
        viewModelScope.launch {
            // Setting LiveData.value directly requires the main thread, so the scope must dispatch
            // there. viewModelScope, which the view model passes in, does.
            _result.value = NetworkResult.Loading(true)
            val result = etdRepository.sendBugReport(request)
            when (result) {
                is NetworkResult.Failure -> {
                    _result.value = result
                    if (saveIfFailed) saveIntoDatabase(request)
                }
                is NetworkResult.Success -> {
                    _result.value = result
                    // Asks the DAO to remove a stored report matching this DTO, so a report saved
                    // after an earlier failure is cleared once a send succeeds.
                    deleteFromDatabaseIfExists(request)
                }
                is NetworkResult.Loading -> {} // Loading state is handled above
            }
        }
    }

    /**
     * Runs in its own coroutine. Errors are caught and only logged, so they never reach result.
     */
    private fun deleteFromDatabaseIfExists(bugReports: BugReportDTO) {
        viewModelScope.launch {
            logInfo("Starting to delete bug report for sender: ${bugReports.email}")
            try {
                bugReportDao.deleteIfExists(bugReports)
                logInfo("Deletion attempted for sender: ${bugReports.email}")
            } catch (e: Exception) {
                logInfo("Failed to delete bug report for sender: ${bugReports.email}, error: ${e.message}")
            }
        }
    }

    private fun saveIntoDatabase(bugReports: BugReportDTO) {
        viewModelScope.launch {
            logInfo("Starting to save bug report for sender: ${bugReports.email}")
            try {
                bugReportDao.insertBugReportWithFiles(bugReports)
                logInfo("Successfully saved bug report for sender: ${bugReports.email}")
            } catch (e: Exception) {
                logInfo("Failed to save bug report for sender: ${bugReports.email}, error: ${e.message}")
            }
        }
    }

    fun logInfo(msg: String) {
        Logger.i("BugReportControll", msg)
    }

    /**
     * The DTO, including all file reads, is built synchronously on the caller's thread before any
     * coroutine starts.
     */
    fun sendReports(sender: String, list: List<ScreenshotData>, saveIfFailed: Boolean = true) {
        sendReportsToServer(createBugReportsDTO(sender, list), saveIfFailed)
    }
}
