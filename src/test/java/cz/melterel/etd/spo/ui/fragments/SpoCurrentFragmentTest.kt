package cz.melterel.etd.spo.ui.fragments

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.activities.XmlActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ride.RideData
import testing.waitFor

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
        testing.installManagementApp(context)
    }
    private var controller: ActivityController<XmlActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private fun at(lat: Double, lon: Double) = Location("gps").apply { latitude = lat; longitude = lon }

    /** Opens the timetable screen of the stored train TR-61, as the search opens it. */
    private fun openStoredTimetable(): XmlActivity {
        controller = StoredSpoTimetable.open(context)
        return controller!!.get()
    }

    @Test
    fun panelListsTheInstructionsNearTheRidesPosition() {
        val activity = openStoredTimetable()
        val panel = activity.supportFragmentManager.findFragmentById(R.id.fragment_spo_current) as SPOCurrentFragment
        // the panel shows the screen's SPO places, loaded when the screen opened
        assertSame(activity.spoLocationsViewModel, panel.currentViewModelLazy.value)
        waitFor { activity.spoLocationsViewModel.isLoaded }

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
