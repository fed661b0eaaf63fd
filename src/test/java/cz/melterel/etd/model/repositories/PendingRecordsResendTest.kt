package cz.melterel.etd.model.repositories

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import cz.melterel.etd.AppComponent
import cz.melterel.etd.CrashHandler
import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.database.tables.ZobAcqEntity
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * J25: at the main start (MainActivity calls sendAcq2) the records left unsent go to the server:
 * ZOB acquaintances, SPO confirmations and bug reports, each queue emptied once the server took it.
 */
@RunWith(RobolectricTestRunner::class)
class PendingRecordsResendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        // the view model installs the app's crash handler process-wide
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        backend.close()
        closeDatabase()
    }

    private suspend fun zobQueue() = withContext(Dispatchers.IO) { db.zobAcqDao.getAll() }

    @Test
    fun pendingRecordsAreSentAndLeaveTheirQueues() = runBlocking {
        db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            jwtToken = backend.token(backend.users[0])
        })
        withContext(Dispatchers.IO) { db.zobAcqDao.insert(ZobAcqEntity(null, 501, 1_756_700_000_000)) }
        db.spoRecordDao.insertItems(listOf(SPORecordEntity(name = "7/1", timestamp = 1_756_700_000_000)))
        db.bugReportDao.insertBugReportWithFiles(
            BugReportDTO("novak@example.org", listOf(Attachment("aGVsbG8=", "screenshot_1.png", "image/png")), listOf("header"))
        )
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val session = graph.sessionManagerProvider.get()
        while (session.jwtToken.isEmpty()) delay(20)

        // built as the view-model graph builds it (SwitchingProvider id 17)
        val viewModel = MainActivityViewModel(
            context as Application, AppDatabaseOpenHelperFactory(context, 0), graph.etdRepoProvider.get(), db,
            graph.spoRemoteRepositoryProvider.get(), CrashHandler(context, graph.providesETDRepositoryProvider.get()),
        )
        viewModel.sendAcq2()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !(zobQueue().isEmpty() &&
                db.spoRecordDao.getAllItems().isEmpty() && db.bugReportDao.getAllBugReportDTOs().isEmpty())
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }

        assertEquals(listOf(501L), backend.acquaintances.map { it.get("id").asLong })
        assertEquals(mapOf("7/1" to 1_756_700_000_000), backend.spoAcquaintances.toMap())
        assertTrue(backend.bugReports.single().toString().contains("novak@example.org"))
        assertTrue(zobQueue().isEmpty())
        assertTrue(db.spoRecordDao.getAllItems().isEmpty())
        assertTrue(db.bugReportDao.getAllBugReportDTOs().isEmpty())
    }
}
