package etcs.sync

import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.response.EtcsContentData
import cz.melterel.etd.model.network.response.EtcsHeaderResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

/** J47: the ETCS documents of the train's lines are downloaded, saved as PDF and stored. */
@RunWith(RobolectricTestRunner::class)
class ETCSMainControllerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db = DatabaseInstance.getInstance(context)
    private val storage = PdfStorageController(context)
    private val pdf = "%PDF-1.4 trať 311".toByteArray()
    /**
     * Counts content downloads across every runSync call in one test.
     */
    private val contentDownloads = java.util.concurrent.atomic.AtomicInteger()

    /** The backend as IETDRepository answers it: one document for line 311, 404 for any other. */
    private val backend = Proxy.newProxyInstance(
        IETDRepository::class.java.classLoader, arrayOf(IETDRepository::class.java)
    ) { _, method, args ->
        val line = args[0] as String
        // A Retrofit HttpException with status 404, as the real API would raise for a missing
        // line.
        if (line != "311") throw HttpException(Response.error<Any>(404, "".toResponseBody()))
        // Only content requests carry the PDF, encoded with Base64.DEFAULT; any other call gets
        // null content.
        val content = if (method.name == "downloadETCSData") Base64.encodeToString(pdf, Base64.DEFAULT).also { contentDownloads.incrementAndGet() } else null
        // The record id 7 and the file name etcs_311.pdf are the values the tests check.
        EtcsHeaderResponse(1, "2026-01-01", "SŽ", line, listOf(EtcsContentData(7, 1, "2026-01-01", content, "etcs_311.pdf", "2026-01-01")))
    } as IETDRepository

    private fun runSync(lines: List<String>): ETCSMainController {
        // The scope runs on Dispatchers.Main, which under Robolectric advances only when the main
        // looper is idled.
        val controller = ETCSMainController(ETCSRepository(db.etcsDao, backend), storage, CoroutineScope(Dispatchers.Main))
        controller.scheduleDownload(lines)
        val deadline = System.currentTimeMillis() + 10_000
        // Stops as soon as statusLiveData has a value, or after 10 s; the last idle runs any work
        // posted after that.
        while (controller.statusLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun documentIsSavedStoredAndReported() {
        // The padded duplicate " 311 " must still give one stored row and one downloaded record.
        val controller = runSync(listOf("311", " 311 "))
        assertArrayEquals(pdf, storage.getFileByName("etcs_311.pdf"))
        assertEquals(listOf("etcs_311.pdf"), runBlocking { db.etcsDao.getETCSDataByLineNames(listOf("311")) }.map { it.fileName })
        val done = controller.downloadState.resultLiveData.value as Done<*>
        assertEquals(listOf(7), (done.data as CollectedETCSData).downloadedData.map { it.idEtcsFile })
        // a document exists, so the ETCS button stays active
        assertEquals(false, controller.statusLiveData.value)
    }

    @Test
    fun lineUnknownToTheServerIsDroppedAndTheButtonHidden() {
        // The proxy answers 999 with 404, so nothing is left to download and status becomes true.
        val controller = runSync(listOf("999"))
        assertTrue(controller.downloadState.ttpToDownload.isEmpty())
        assertEquals(true, controller.statusLiveData.value)
    }

    @Test
    fun storedDocumentOfTheSameVersionIsNotDownloadedAgain() {
        runSync(listOf("311"))
        // The same database and storage are used again, so the stored version is found; the
        // counter stays at 1 and the result still lists the file.
        val second = runSync(listOf("311"))
        assertEquals(1, contentDownloads.get())
        val done = second.downloadState.resultLiveData.value as Done<*>
        assertEquals(listOf("etcs_311.pdf"), (done.data as CollectedETCSData).downloadedData.map { it.fileName })
    }
}
