/*
 * Drives SPODetailActivityViewModel against a SpoServer that serves XML documents by line id.
 * setTracks downloads each chosen line and emits its parsed SpoRecord list on uiState. Ids the
 * server does not have are reported through acquaintedState, and lines without instructions
 * through downloadStateView. insertAcqCoroutine sends the confirmations, after which the records
 * are emitted as read. The uiState collector runs on Dispatchers.Main, so waitFor idles the main
 * looper between checks.
 */
package cz.melterel.etd.spo.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.continuation.SpoRecordStore
import app.spo.cancelled.insertAcqCoroutine
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spo.model.SpoRecord
import java.time.LocalDate

/**
 * The SPO detail (J57) of the chosen lines, downloaded as XML, and confirming its instructions as
 * read (J58): the records show as read once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class SpoDetailTest {
    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    /**
     * One line with two sections: the first holds instructions A-1 and A-2, and the second, Kolín,
     * holds none, which produces a placeholder record with id "0".
     */
    private val xml = """
        <SPOSestavy><SPOSestava><Cislo>501</Cislo><Nazev>Praha - Kolín</Nazev>
          <TratovyUsek><Nadpis>Praha - Kolín</Nadpis>
            <Pokyny><Cislo>A-1</Cislo><Rychlost>60</Rychlost></Pokyny>
            <Pokyny><Cislo>A-2</Cislo><Rychlost>40</Rychlost></Pokyny>
          </TratovyUsek>
          <TratovyUsek><Nadpis>Kolín</Nadpis></TratovyUsek>
        </SPOSestava></SPOSestavy>
    """.trimIndent()

    /**
     * Up to 300 rounds of 10 ms, about 3 s, before failing with "timed out".
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun chosenLinesShowTheirInstructionsAndConfirmingMarksThemRead() {
        val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())
        runBlocking { db.spoAcquaintedDao.deleteAll() }
        // Only document "11" exists, so the second chosen line, "12", cannot be downloaded.
        val server = SpoServer(documents = mapOf("11" to SpoDTO(xml, null)))
        val viewModel = SPODetailActivityViewModel(
            ApplicationProvider.getApplicationContext(), SPORemoteRepository(server),
            SPOAcquaintedRepository(db.spoAcquaintedDao), SpoRecordStore(db.spoRecordDao)
        )
        val shown = mutableListOf<List<SpoRecord>>()
        // A Main-dispatcher scope whose collector only runs while the main looper is idled.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.uiState.collect { shown += it } }

        // "12" is not on the server: reported, while "11" shows
        viewModel.setTracks(listOf(SPOMetaData("11", "501", LocalDate.of(2025, 8, 28)), SPOMetaData("12", "502", LocalDate.of(2025, 8, 28))))
        val records = waitFor { shown.lastOrNull()?.takeIf { it.isNotEmpty() } }
        // The instruction records come first, followed by the placeholder of the empty section.
        assertEquals(listOf("A-1", "A-2", "0"), records.map { it.instructionId })
        // only the placeholder of the section without instructions counts as read
        assertEquals(listOf(false, false, true), records.map { it.isAcq })
        // The missing id "12" is reported by its line number, "502", taken from the second field
        // of its SPOMetaData.
        assertEquals(listOf("502"), waitFor { viewModel.acquaintedState.value.takeIf { it.isNotEmpty() } }
            .map { (it as app.spo.cancelled.FileResult).trackName })

        // The placeholder is left out, because it already counts as read.
        runBlocking { viewModel.insertAcqCoroutine(records.filter { it.instructionId != "0" }) }
        // Waits until every record shows as read. The three records include the placeholder.
        val read = waitFor { shown.last().takeIf { r -> r.all { it.isAcq } } }
        assertEquals(3, read.size)
        // Both ids go to the server in one request.
        assertEquals(listOf("A-1", "A-2"), server.received.single().items.map { it.uuid })
        screen.cancel()
    }

    @Test
    fun aLineWhoseSectionsHaveNoInstructionsIsReportedEmpty() {
        val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())
        // One line whose only section has no instructions.
        val empty = "<SPOSestavy><SPOSestava><Cislo>503</Cislo><Nazev>Kolín</Nazev><TratovyUsek><Nadpis>Kolín</Nadpis></TratovyUsek></SPOSestava></SPOSestavy>"
        val viewModel = SPODetailActivityViewModel(
            ApplicationProvider.getApplicationContext(), SPORemoteRepository(SpoServer(documents = mapOf("13" to SpoDTO(empty, null)))),
            SPOAcquaintedRepository(db.spoAcquaintedDao), SpoRecordStore(db.spoRecordDao)
        )
        viewModel.setTracks(listOf(SPOMetaData("13", "503", LocalDate.of(2025, 8, 28))))
        // The empty line is reported by its number, 503, rather than shown as records.
        assertEquals(listOf("503"), waitFor { viewModel.downloadStateView.value.takeIf { it.isNotEmpty() } })
    }
}
