package cz.melterel.etd.pdfactivity.evmerio

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.evmerio.Connectivity
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.repositories.FileSJRRepository
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/**
 * J65: the HV PDF viewer, started by its manifest name with the extras of a PDF timetable (nothing
 * in the first commit opens it): online, the driver is registered at the server for the train's
 * push messages while the viewer is open, and the stored PDF reaches the viewer, whose page a tap
 * clears of its floating menu; a PDF that is not
 * stored is reported on the screen. Created and started, not shown: the loading panel spins while
 * the screen is visible, and pdfium does not render under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class HvPdfViewerTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val backend = Backend().start()
    private var controller: ActivityController<PDFEvmerioActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        backend.close()
        testing.closeDatabase()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun open(fileName: String): PDFEvmerioActivity {
        runBlocking {
            testing.signIn(graph, backend)
            // the device's push token, which the main screen keeps for the signed-in driver
            val user = backend.users[0]
            graph.userRepoProvider.get().insertUser(UserEntity(user.sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = user.login; jwtToken = backend.token(user); firebaseToken = "fcm"
            })
        }
        val intent = Intent(context, PDFEvmerioActivity::class.java)
            .putExtra("filename", fileName)
            .putExtra("paIdent", "PA-1")
            .putExtra("trainTransportID", "TR/1154/1234")
            .putExtra("train_number", 1234)
            .putExtra("connectivity", Connectivity.ONLINE)
        controller = Robolectric.buildActivity(PDFEvmerioActivity::class.java, intent).create().start()
        return controller!!.get()
    }

    @Test
    fun storedPdfIsShownWhileTheDriverIsRegisteredOnTheTrain() {
        val pdf = "%PDF-1.4 HV 1234".toByteArray()
        runBlocking {
            FileSJRRepository(DatabaseInstance.getInstance(context).fileDao).saveFileToDatabase(
                FileEntity(null, "HV_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, pdf)
            )
        }
        val activity = open("HV_1234.pdf")

        assertArrayEquals(pdf, waitFor { activity.viewModel.viewEvents.value })
        assertEquals(View.GONE, activity.binding.includedStation.root.visibility)
        assertEquals("TR/1154/1234", waitFor { backend.driverRegistrations.keys.firstOrNull() })
        // a tap on the page hides the floating menu, the next shows it again
        activity.binding.pdfView.performClick()
        assertEquals(View.GONE, activity.binding.fabCompose.visibility)
        activity.binding.pdfView.performClick()
        assertEquals(View.VISIBLE, activity.binding.fabCompose.visibility)

        // leaving the viewer removes the registration
        controller!!.stop().destroy()
        waitFor { backend.driverRegistrations.isEmpty().takeIf { it } }
    }

    @Test
    fun pdfNotOnTheDeviceIsReportedAndMissingExtrasCloseTheViewer() {
        val activity = open("HV_9999.pdf")

        waitFor { activity.viewModel.downloadStatus.value?.takeIf { it == DownloadStatus.NOT_FOUND } }
        assertNull(activity.viewModel.viewEvents.value)
        assertEquals("Jízdní řád nebyl nalezen", activity.binding.includedStation.statusText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.errorMessage.visibility)
        assertEquals("Chyba při stahování PDF", activity.binding.errorMessage.text.toString())
        assertFalse(activity.isFinishing)

        val bare = Robolectric.buildActivity(PDFEvmerioActivity::class.java, Intent(context, PDFEvmerioActivity::class.java)).create()
        assertTrue(bare.get().isFinishing)
        assertEquals("Chyba při otevírání PDF", ShadowToast.getTextOfLatestToast())
        bare.destroy()
    }
}
