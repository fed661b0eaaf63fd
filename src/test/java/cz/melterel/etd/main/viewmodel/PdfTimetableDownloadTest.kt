package cz.melterel.etd.main.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import app.viewmodel.tasks.downloadPdfFromIs
import cz.melterel.etd.model.repositories.FileSJRRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase
import testing.signIn

/**
 * J18: the PDF button of a found train's route downloads its PDF timetable: MainActivity hands the
 * train and the route's PA ident to downloadPdfFromIs on its view model's download holder, which
 * fetches the file from the backend and stores it on the device.
 */
@RunWith(RobolectricTestRunner::class)
class PdfTimetableDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val backend = Backend().start()
    private val user = backend.users[0]

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun theRoutePdfIsDownloadedAndStored() {
        val vm = runBlocking {
            signIn(graph, backend, user)
            mainActivityViewModel(app, graph)
        }
        // the search found train 1234 and its route (the PA row the driver taps)
        val search = runBlocking { graph.providesETDRepositoryProvider.get().sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        val train = search.getTrains(1234)[0]
        val pathId = search.activations[0].pathID!!

        // MainActivity.downloadPdfFromIs(train, pathId)
        train.paIdent = pathId
        val holder = vm.sendCoordinator
        holder.scope.launch { downloadPdfFromIs(holder, train) }
        until { holder.downloadedFile.value != null }

        val fileName = holder.downloadedFile.value!!
        val stored = runBlocking { FileSJRRepository(graph.providesApplicationDatabaseProvider.get().fileDao).getAllFiles() }
        assertEquals(listOf(fileName), stored.map { it.name })
        assertEquals(pathId, stored.single().PAIdent)
    }
}
