/*
 * Checks that CancelledSpoController keeps the ids marked as not cancelled both in memory and in
 * the spo_items_cancelled table. Marking an id with false adds it once, however often it is
 * repeated, and marking it with true removes it again. The list from getUncheckedIds is asserted
 * at once, while the table is read through storedWhen, because the rows land only after the main
 * looper and Room's executor have run.
 */
package cz.melterel.etd.spo.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.spo.cancelled.CancelledSpoController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Marking an SPO record cancelled (J62): the controller's state and the spo_items_cancelled table. */
@RunWith(RobolectricTestRunner::class)
class CancelledSpoTest {
    /**
     * Runs after each test so that the next test does not reuse this test's open database.
     */
    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    /**
     * Taken when JUnit builds the test instance, and JUnit builds a new one for each test method.
     */
    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    private fun stored() = runBlocking { db.spoCancelledDao.getAll() }

    /** The controller writes on the main thread through Room's executor: run both until done. */
    private fun <T> storedWhen(done: (List<T>) -> Boolean, rows: () -> List<T>): List<T> {
        // At most 300 rounds with a 10 ms sleep each, so about 3 s. Idling the main looper runs
        // the controller's posted work, and the sleep gives Room's executor threads time to
        // finish.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            rows().let { if (done(it)) return it }
            Thread.sleep(10)
        }
        // On timeout the last rows are returned instead of failing here, so the assertion that
        // follows shows what was actually stored.
        return rows()
    }

    @Test
    fun markedRecordIsStoredOnceAndUnmarkingRemovesIt() {
        // Emptied first, so only this test's writes are counted.
        runBlocking { db.spoCancelledDao.clearAll() }
        val controller = CancelledSpoController(SPOCancelledRepository(db.spoCancelledDao))

        // The same id twice must still give one list entry and one row: 250828-0007 is expected
        // exactly once below.
        controller.setCancelled("250828-0007", false)
        controller.setCancelled("250828-0007", false)
        // Marking with true records nothing, so 250828-0008 appears neither in the list nor in the
        // table.
        controller.setCancelled("250828-0008", true)
        assertEquals(listOf("250828-0007"), controller.getUncheckedIds())
        val rows = storedWhen({ it.isNotEmpty() }) { stored() }
        assertEquals(listOf("250828-0007"), rows.map { it.instructionId })
        // single() also fails if the duplicate call had stored a second row.
        assertFalse(rows.single().isOnServer)

        // Marking the stored id with true empties the list at once and the table once the write
        // has run.
        controller.setCancelled("250828-0007", true)
        assertEquals(emptyList<String>(), controller.getUncheckedIds())
        assertEquals(emptyList<Any>(), storedWhen({ it.isEmpty() }) { stored() })
    }
}
