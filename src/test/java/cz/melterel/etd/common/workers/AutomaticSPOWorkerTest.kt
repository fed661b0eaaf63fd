package cz.melterel.etd.common.workers

import android.content.Intent
import android.os.Looper
import app.mdm.MdmService
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import testing.closeDatabase
import testing.signIn

/**
 * J25: the main screen's start schedules AutomaticSPOWorker, which WorkManager builds through the
 * app's worker factory; run, it resends the SPO confirmations left unsent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class AutomaticSPOWorkerTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        backend.close()
        closeDatabase()
    }

    @Test
    fun theMainScreenSchedulesTheResendOfSpoConfirmations() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        runBlocking { signIn(graph, backend) }
        // What Android does for the screen's bindService(BIND_AUTO_CREATE) of MdmService.
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // a confirmation made after the screen's own send waits for the worker
        val dao = DatabaseInstance.getInstance(app).spoRecordDao
        runBlocking(Dispatchers.IO) { dao.insertItems(listOf(SPORecordEntity(name = "7/1", timestamp = 1_756_700_000_000))) }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AutomaticSPOWorker").get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backend.spoAcquaintances.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(mapOf("7/1" to 1_756_700_000_000), backend.spoAcquaintances.toMap())
    }
}
