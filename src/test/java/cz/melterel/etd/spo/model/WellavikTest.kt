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
import java.time.LocalDate

/** SPO PDFs of the chosen lines (J59): downloaded together, shown, and confirmed as read. */
@RunWith(RobolectricTestRunner::class)
class WellavikTest {
    @After
    fun resetDatabase() {
        DatabaseInstance::class.java.getDeclaredField("INSTANCE").apply {
            isAccessible = true; (get(null) as DatabaseInstance?)?.close(); set(null, null)
        }
    }

    @Test
    fun chosenDocumentsAreDownloadedAndConfirmed() {
        val server = SpoServer(documents = mapOf("11" to SpoDTO("JVBERi0=", listOf(SPOItems("A-1"), SPOItems("A-2")))))
        val repository = SPORepositoryImplTest().repository(server)
        val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())
        val controller = SPOAcquaintedController(SPOAcquaintedRepository(db.spoAcquaintedDao), SPORemoteRepository(server), SpoRecordStore(db.spoRecordDao))
        val viewModel = WELLAVIKViewmodel(ApplicationProvider.getApplicationContext(), SpoDownloader(repository), controller)

        val day = LocalDate.of(2025, 8, 28)
        // "12" is not on the server: it is left out, the others still show
        viewModel.initialize(listOf(SPOMetaData("11", "501 Praha - Kolín", day), SPOMetaData("12", "502", day)))
        val shown = waitFor { viewModel.pdfStateView.value.takeIf { it.isNotEmpty() } }
        val holder = shown.single() as AttachmentHolder
        assertEquals("501 Praha - Kolín", holder.metaData.trackName)
        assertEquals("JVBERi0=", holder.pdfContent)

        runBlocking { viewModel.insertAcqPdfCoroutine(holder.items!!.map { it.name }) }
        assertEquals(listOf("A-1", "A-2"), server.received.single().items.map { it.uuid })
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
