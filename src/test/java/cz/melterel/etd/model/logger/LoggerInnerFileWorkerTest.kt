/*
 * Covers the log helpers. Running LoggerInnerFileWorker once on a test WorkManager creates today's
 * log file and leaves one enqueued job under the unique name LoggerMidnightInit.
 * LoggerInnerFileHelper.isOlderThanWeek is checked on dates either side of two weeks.
 * DialogAndShareAction starts a chooser whose share intent carries a content URI from the app's
 * FileProvider, and reading through that URI returns the file's text.
 */
package cz.melterel.etd.model.logger

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.spo.ui.DialogAndShareAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J09: the midnight log rotation opens today's log file and schedules itself for the next midnight; a log file is shared. */
@RunWith(RobolectricTestRunner::class)
class LoggerInnerFileWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun rotationCreatesTodaysFileAndReschedules() {
        // The test WorkManager must exist before the worker runs, because the worker enqueues its
        // next run through it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val worker = TestListenableWorkerBuilder<LoggerInnerFileWorker>(context).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Today's date formatted yyyy-MM-dd with the UK locale, plus .log, under logs/ in the
        // external files directory.
        val name = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date()) + ".log"
        assertTrue(File(File(context.getExternalFilesDir(null), "logs/"), name).exists())
        val pending = WorkManager.getInstance(context).getWorkInfosForUniqueWork("LoggerMidnightInit").get()
        // single() requires exactly one job under the unique name, and it must still be waiting.
        assertEquals(WorkInfo.State.ENQUEUED, pending.single().state)
    }

    @Test
    fun filesOlderThanTwoWeeksAreOld() {
        // Milliseconds in one day.
        val day = 24 * 3600 * 1000L
        assertTrue(LoggerInnerFileHelper.isOlderThanWeek(Date(System.currentTimeMillis() - 15 * day)))
        // 15 days back counts as old and 13 days back does not, so the cut-off falls between them.
        assertEquals(false, LoggerInnerFileHelper.isOlderThanWeek(Date(System.currentTimeMillis() - 13 * day)))
    }

    @Test
    fun aLogFileIsSharedThroughTheAppsFileProvider() {
        val file = File(File(context.getExternalFilesDir(null), "logs/").apply { mkdirs() }, "2026-12-16.log")
        file.writeText("log")

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Invoking the action starts the chooser on the given activity.
        DialogAndShareAction(file, 2, activity).invoke()

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the file's URI is in that
        // intent's EXTRA_STREAM.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://cz.melterel.etd.evmerio.provider/app_logs/logs/2026-12-16.log", uri.toString())
        // Reading through the content resolver shows that the provider serves the written file at
        // that URI.
        assertEquals("log", context.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
