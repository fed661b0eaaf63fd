/*
 * Runs the SPO PDF flow end to end against the shared database and the Backend stub. The test
 * builds the repository, the acquaintance controller and WELLAVIKViewmodel by hand, all on one
 * signed-in remote. It asks for two documents, waits until the view state holds the one the server
 * has, then confirms reading it and checks what the backend recorded. The database is closed on
 * construction and again after each test, so every test opens its own instance.
 */
package cz.melterel.etd.spo.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.continuation.SpoRecordStore
import app.spo.cancelled.insertAcqPdfCoroutine
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spo.attachment.AttachmentHolder
import spo.transfer.SpoDownloader
import stubs.backend.Backend
import java.time.LocalDate

/** SPO PDFs of the chosen lines (J59): downloaded together, shown, and confirmed as read. */
@RunWith(RobolectricTestRunner::class)
class WellavikTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    /**
     * One backend per test instance, started when the instance is constructed and closed in
     * resetDatabase.
     */
    private val backend = Backend().start()

    @After
    fun resetDatabase() {
        backend.close()
        testing.closeDatabase()
    }

    @Test
    fun chosenDocumentsAreDownloadedAndConfirmed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = DatabaseInstance.getInstance(context)
        val remote = backend.signedInSpoRemote(context)
        val repository = spoRepository(db, remote)
        val controller = SPOAcquaintedController(SPOAcquaintedRepository(db.spoAcquaintedDao), remote, SpoRecordStore(db.spoRecordDao))
        // The downloader and the controller share the same remote, so downloads and acquaintance
        // posts reach the same backend.
        val viewModel = WELLAVIKViewmodel(ApplicationProvider.getApplicationContext(), SpoDownloader(repository), controller)

        val day = LocalDate.of(2025, 8, 28)
        // "12" is not on the server: it is left out, the others still show
        viewModel.initialize(listOf(SPOMetaData("7", "Praha - Beroun", day), SPOMetaData("12", "502", day)))
        // Polls until the PDF state list becomes non-empty.
        val shown = waitFor { viewModel.pdfStateView.value.takeIf { it.isNotEmpty() } }
        // single fails unless exactly one document was produced, proving that the missing id was
        // dropped without stopping the other.
        val holder = shown.single() as AttachmentHolder
        assertEquals("Praha - Beroun", holder.metaData.trackName)
        // pdfContent is Base64; the first four decoded bytes must be the PDF signature.
        assertEquals("%PDF", String(java.util.Base64.getDecoder().decode(holder.pdfContent)).take(4))

        // Confirms using the names of the holder's items; the backend then records one
        // acquaintance per instruction.
        runBlocking { viewModel.insertAcqPdfCoroutine(holder.items!!.map { it.name }) }
        assertEquals(setOf("250828-0007"), backend.spoAcquaintances.keys)
    }

    /**
     * Up to 200 rounds, each running the main looper's pending work, then trying value, then
     * sleeping 10 ms, which is about 2 s plus work. It returns the first non-null value and
     * otherwise fails with "timed out".
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
