package app.settings3

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.zob.ui.ZobActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import testing.closeDatabase
import zob.data.TextValue
import zob.data.ZobActivityUIData

/**
 * J66: a ZOB brake report loaded on its screen is drawn from the report's figures (LambdaDispatcher
 * kind 13): notes by their ids, a hidden note left out of the list but still read for its field,
 * the missing brake percentage, the brake type and the weights.
 */
@RunWith(RobolectricTestRunner::class)
class ZobReportDisplayTest {
    init { closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private var controller: ActivityController<ZobActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.close()
        closeDatabase()
    }

    /** Opens the report of [zobId] for train 1234 and waits until its figures are drawn. */
    private fun openReport(zobId: Long): ZobActivityUIData {
        val intent = Intent(context, ZobActivity::class.java).putExtra("zob_id", zobId).putExtra("tr_ident", "TR-1234")
        // created, started and resumed, not shown: the loading panel would spin while visible
        controller = Robolectric.buildActivity(ZobActivity::class.java, intent).create().start().resume()
        val activity = controller!!.get()

        var report: ZobActivityUIData? = null
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            report = activity.binding.detailItem
            if (report != null) return@repeat
            Thread.sleep(10)
        }
        return report!!
    }

    @Test
    fun loadedReportIsDrawnFromItsFigures() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // note 71 (emergency-brake override) is hidden on this device and at the server
        backend.notesToHide.clear()
        backend.notesToHide.add("71")
        runBlocking {
            testing.signIn(graph, backend)
            graph.providesNotesToHideRepositoryProvider.get().insertNotes(listOf("71"))
        }
        val zob = openReport(501L)
        assertEquals("1234", zob.train!!.text)
        // comments 09, 71, 752, 81: 71 is hidden from the list but still marks the NBÜ field
        val notes = zob.additionalInfoList!!.map { (it as TextValue).text }
        assertEquals(3, notes.size)
        assertTrue(notes.first().startsWith("Na AC") && notes.last().startsWith("Jízda dovolena"))
        assertEquals("NBÜ", zob.bridgingRescuedBrake!!.text)
        assertEquals("TB 0", zob.doorSystemControl!!.text)
        assertEquals("1,5 kV", zob.powerSupply!!.text)
        assertEquals("PASS 1", zob.speedometers!!.text)
        // 65 % needed, 60 % real: 5 % missing
        assertEquals("5", zob.brakePercent!!.missedBrake!!.text)
    }

    @Test
    fun aReportWithNote759ShowsTheBrakeTypeAsGivenInTheVehicleList() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        backend.notesToHide.clear()
        backend.brakeReports.add(Backend.BrakeReport(502, "1234", backend.trains.getValue("1234").from, "2025-09-01T07:35:00+02:00", comments = listOf("759")))
        runBlocking { testing.signIn(graph, backend) }
        assertEquals("Viz VV", openReport(502L).doorSystemControl!!.text)
    }
}
