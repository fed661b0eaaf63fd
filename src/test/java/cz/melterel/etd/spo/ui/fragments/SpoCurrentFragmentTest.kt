package cz.melterel.etd.spo.ui.fragments

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ride.RideData
import stubs.mdm.ManagementApp

/**
 * SPO near the current position (J61): the timetable screen holds the SPOCurrentFragment panel,
 * loads the SPO places of its stored timetable, and the panel lists the instructions within 1 km
 * of each position of the ride.
 */
@RunWith(RobolectricTestRunner::class)
class SpoCurrentFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        testing.closeDatabase()
        // the device-management app beside ETD, whose session service the timetable screen binds
        ManagementApp().install(context)
        val mdm = Intent(context, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, mdm).create().get()
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(mdm, mdm.component, service.onBind(mdm))
    }
    private var controller: ActivityController<XmlActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private fun at(lat: Double, lon: Double) = Location("gps").apply { latitude = lat; longitude = lon }

    private fun waitFor(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-61" StartPoint="Praha hl.n." EndPoint="Kolín" RegularDeparture="08:00:00">
<Route><TrackSection LineName="011" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><Point TypPoint="1" KmPoloha="12.3" GPSLatitude="50.0" GPSLongtitude="14.6"><SPO SPORecordPoint="250828-0007"/></Point></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="40.1" GPSLatitude="50.03" GPSLongtitude="15.2"><SPO SPORecordPoint="250828-0008"/></Point></TimetableEntry>
</Track></TrackSection></Route>
<SPORecords>
<SPORecord Record="250828-0007" FirstTrackSectionName="Úvaly" SecondTrackSectionName="Klánovice" SPOSpeed="60" Text="kolej č. 2" SPOTrackName="1" TrackSectionName="Praha - Kolín"/>
<SPORecord Record="250828-0008" FirstTrackSectionName="Pečky" SecondTrackSectionName="Kolín" SPOSpeed="40" Text="kolej č. 1" SPOTrackName="1" TrackSectionName="Praha - Kolín"/>
</SPORecords>
</ETDTimetable>"""

    /** Opens the timetable screen of the stored train TR-61, as the search opens it. */
    private fun openStoredTimetable(): XmlActivity {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-61.xml", TrainIdent(61, "Os", null, null, null, null, null, null, "PA-61"), "PA-61", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(61, "PA-61", true, false, 0, false, false, "TR-61.xml", "TR-61", "54-5457", departureTime = System.currentTimeMillis())
        controller = Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        return controller!!.get()
    }

    @Test
    fun panelListsTheInstructionsNearTheRidesPosition() {
        val activity = openStoredTimetable()
        val panel = activity.supportFragmentManager.findFragmentById(R.id.fragment_spo_current) as SPOCurrentFragment
        // the panel shows the screen's SPO places, loaded when the screen opened
        assertSame(activity.spoLocationsViewModel, panel.currentViewModelLazy.value)
        waitFor { activity.spoLocationsViewModel.isLoading }

        // the ride passes about 500 m from the first instruction's place, far from the second's
        activity.viewModel.rideState.positionLive.value = RideData(at(50.0045, 14.6), at(50.0, 14.55), 60)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("250828-0007"), activity.spoLocationsViewModel.currentRecords.value.map { it.instructionId })

        // further on, near Kolín, only the second one is current
        activity.viewModel.rideState.positionLive.value = RideData(at(50.033, 15.2), at(50.02, 15.1), 60)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("250828-0008"), activity.spoLocationsViewModel.currentRecords.value.map { it.instructionId })
    }

    /** The same start loads the timetable's SPO records for its SPO dialog: the records, one chip a track. */
    @Test
    fun screenLoadsItsSpoRecordsGroupedByTrack() {
        val spo = openStoredTimetable().spoViewModel
        waitFor { spo.hasIntent }
        assertEquals(listOf("250828-0007", "250828-0008"), spo.sentState.value.map { it.instructionId })
        assertEquals(listOf("Vše", "1"), spo.checkedState.value.map { it.name })
        assertEquals(listOf("250828-0007", "250828-0008"), spo.errorState.value!!.records.map { it.instructionId })
        // every loaded record starts as not cancelled
        assertEquals(mapOf("250828-0007" to true, "250828-0008" to true), spo.spoCancelled.state.value)
    }
}
