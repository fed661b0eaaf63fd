/*
 * Tests PDFActivityViewModel directly, without its screen. The model is built from the Hilt
 * graph's ETD repository and the DAOs of one database instance, then primed with intent data for
 * TJR_1234.pdf. Each test calls downloadFile and drains the main looper for a fixed time. A stored
 * file must come out as its exact bytes in viewEvents with status DONE; an unstored name must end
 * NOT_FOUND with no bytes.
 */
package cz.melterel.etd.pdfactivity

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.xmlttp.model.IntentPDFData
import dagger.hilt.internal.GeneratedComponentManager
import etcs.sync.ETCSRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The HV PDF viewer's model (J65): the PDF timetable stored on the device is handed to the screen
 * to draw; a name that is not stored ends as not found.
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerModelTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Opened after the init block has closed any earlier instance, so the test's file rows and the
     * model use the same fresh database.
     */
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    private fun viewModel(): PDFActivityViewModel {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val etd = graph.providesETDRepositoryProvider.get()
        // A new model per call, outside any ViewModelStore, so nothing clears it after the test.
        return PDFActivityViewModel(
            context, db.fileDao, etd, ETCSRepository(db.etcsDao, etd), PdfStorageController(context),
            ZobRensatorRepository(db.zobRensatorDao)
        ).apply {
            // Primes the model with the train's data (file name, the fixed value "PA-1", transport
            // ID, number) before a test calls downloadFile.
            handleIntentData(IntentPDFData("TJR_1234.pdf", "PA-1", "TR/1154/1234", 1234, true, "Praha hl.n.", "Beroun", null, arrayListOf(), false))
        }
    }

    /**
     * Waits a fixed ~500 ms (50 idles, 10 ms apart) rather than polling for a condition, so a
     * slower download would fail the asserts.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun storedPdfIsHandedToTheScreen() {
        val pdf = "%PDF-1.4 test".toByteArray()
        // The file is saved and committed before the model exists, so downloadFile finds it in the
        // database.
        runBlocking {
            FileSJRRepository(db.fileDao).saveFileToDatabase(
                FileEntity(null, "TJR_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, pdf)
            )
        }
        val model = viewModel()
        model.downloadFile("TJR_1234.pdf", "PA-1")
        idle()
        assertArrayEquals(pdf, model.viewEvents.value as ByteArray)
        assertEquals(DownloadStatus.DONE, model.downloadStatus.value)
    }

    @Test
    fun missingPdfEndsAsNotFound() {
        val model = viewModel()
        model.downloadFile("TJR_9999.pdf", "PA-1")
        idle()
        assertEquals(DownloadStatus.NOT_FOUND, model.downloadStatus.value)
        assertEquals(null, model.viewEvents.value)
    }
}
