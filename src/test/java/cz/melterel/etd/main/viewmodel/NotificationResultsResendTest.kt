package cz.melterel.etd.main.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.NotificationResult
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
 * J25: the driver's answers to station notifications that could not be sent are resent when the main
 * screen starts (MainActivity calls sendAcq2), and leave their queue once the server took them.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationResultsResendTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val backend = Backend().start()
    private val user = backend.users[0]
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        // the view model installs the app's crash handler process-wide
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        backend.close()
        closeDatabase()
    }

    @Test
    fun pendingNotificationResultIsResent() {
        val db = graph.providesApplicationDatabaseProvider.get()
        val vm = runBlocking {
            signIn(graph, backend, user)
            db.notificationResultDao.insertNotificationResult(NotificationResult(null, user.sapId, "tab", "TJR_1234.xml",
                1L, 14.42, 50.08, "Praha hl.n.", 1_756_700_000_000, true, true))
            mainActivityViewModel(app, graph)
        }

        vm.sendAcq2()
        repeat(300) {
            if (runBlocking { db.notificationResultDao.getAll() }.isEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }

        val sent = backend.quittances.single()
        assertEquals("TJR_1234.xml", sent.get("file_name").asString)
        assertEquals("Praha hl.n.", sent.get("stationName").asString)
        assertEquals(emptyList<NotificationResult>(), runBlocking { db.notificationResultDao.getAll() })
    }
}
