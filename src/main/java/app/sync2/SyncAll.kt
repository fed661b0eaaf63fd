/*
 * Runs four view model tasks at the same time as child coroutines of the caller's scope: JWT token
 * backup, the driver database check, qualifier sync and note sync. Each task catches and logs its
 * own Exception, so one failure neither cancels the others nor reaches the caller.
 */
package app.sync2

import android.util.Log
import cz.melterel.etd.launch.pictureactivity.PictureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.syncAll(
        viewModel: PictureViewModel,
) {
    val jobs2 =
        listOf(
            async {
                try {
                    viewModel.backupJwtToken()
                    Log.d("Sync ", "checkTokenBackup start")
                } catch (ex: Exception) {
                    Log.d("PictureViewModel", "checkTokenBackup exception: " + ex.message)
                }
            },
            async {
                try {
                    Log.d("Sync ", "checkDriverInDatabase")
                    viewModel.checkDriverInDatabase()
                } catch (ex: Exception) {
                    Log.d("PictureViewModel", "checkTokenBackup exception: " + ex.message)
                }
            },
            async {
                try {
                    Log.d("Sync ", "Sync qualifiers start")
                    viewModel.syncQualifiers()
                    Log.d("Sync ", "Sync qualifiers finished")
                } catch (ex: Exception) {
                    Log.d("PictureViewModel", "sync qualifiers failed: " + ex.message)
                }
            },
            async {
                try {
                    viewModel.syncNotes()
                    Log.d("Sync ", "Sync notes finished")
                } catch (ex: Exception) {
                    Log.d("PictureViewModel", "sync notesToNotDisplay failed: " + ex.message)
                }
            },
        )
    // Suspends until all four tasks complete, in any order. Because each task swallows its
    // Exception, this await does not rethrow them, and "Sync finished" is logged even after
    // failures.
    jobs2.awaitAll()
    Log.d("Sync ", "Sync finished")
}
