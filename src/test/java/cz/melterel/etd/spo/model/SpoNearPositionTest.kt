/*
 * Sets the candidate records and their places directly on SPOCurrentByLocationsViewModel, then
 * feeds positions through onLocationChanged and reads currentRecords. A record counts as current
 * when any one of its places lies within 1 km. A record without places never counts. Each new
 * position replaces the previous result.
 */
package cz.melterel.etd.spo.model

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.pdfdetail.SpoDataContext
import app.spo.cancelled.CancelledSpoController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spo.model.SpoRecord

/** SPO near the current position (J61): the records whose places lie within 1 km of the position. */
@RunWith(RobolectricTestRunner::class)
class SpoNearPositionTest {
    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    /**
     * Only latitude and longitude are set, and the "test" provider name plays no part in the
     * distances.
     */
    private fun at(lat: Double, lon: Double) = Location("test").apply { latitude = lat; longitude = lon }

    /**
     * Only the id varies, because the tests compare only instructionId.
     */
    private fun record(id: String) = SpoRecord(id, "", "", 1, null, "", "")

    @Test
    fun onlyRecordsWithAPlaceWithinOneKilometreAreCurrent() {
        val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())
        val viewModel = SPOCurrentByLocationsViewModel(
            ApplicationProvider.getApplicationContext(),
            SpoDataContext(ApplicationProvider.getApplicationContext(), FileXMLSJRRepository.getInstance(db.fileXMLDao, db.fileChunkDao)),
            CancelledSpoController(SPOCancelledRepository(db.spoCancelledDao))
        )
        // Assigned directly, so no SPO data is loaded from the XML repository.
        viewModel.candidateSpos = listOf(record("A-1"), record("A-2"), record("A-3"))
        viewModel.locationsByKey = mapOf(
            // about 550 m and 11 km north of the position; A-3 has no place at all
            "A-1" to listOf(at(50.10, 14.40), at(50.005, 14.40)),
            "A-2" to listOf(at(50.10, 14.40)),
            "A-3" to emptyList(),
        )
        // A-1 is current through its second place, even though its first lies 11 km away. A-2's
        // only place is too far, and A-3 has none.
        viewModel.onLocationChanged(at(50.0, 14.40))
        assertEquals(listOf("A-1"), viewModel.currentRecords.value.map { it.instructionId })

        // far from everything: nothing is current
        viewModel.onLocationChanged(at(49.0, 14.40))
        // At 49.0° the nearest place, at 50.005°, is about 1.005 × 111 km ≈ 112 km away, so no
        // record is current.
        assertEquals(emptyList<String>(), viewModel.currentRecords.value.map { it.instructionId })
    }
}
