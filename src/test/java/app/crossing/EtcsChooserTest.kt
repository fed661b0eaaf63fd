package app.crossing

import android.view.View
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.click
import testing.clickMenuEntry
import testing.menu
import testing.waitFor

/**
 * J47 from the timetable: the ETCS documents of the train's lines are downloaded when the timetable
 * opens, the list menu offers "ETCS" once they came and shows them in the chooser, and the picked one
 * opens in the ETCS viewer; a train whose lines have none is not offered the entry.
 */
@RunWith(RobolectricTestRunner::class)
class EtcsChooserTest : TimetableScreenTest() {
    /** Stores the stand-in's timetable of train 1234 on [lines] and opens the timetable screen for it, as the search does. */
    private fun open(lines: List<String>): XMLFragment {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        return openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops, lines)))
    }

    @Test
    fun theLinesDocumentIsDownloadedChosenAndOpenedInTheViewer() {
        runBlocking { testing.signIn(graph, backend) }
        val fragment = open(backend.trains.getValue("1234").lines)
        val collector = fragment.mainViewModel.etcsController!!.downloadState
        waitFor { !collector.synchroStatus && collector.collectedItems["Praha - Beroun"] != null }
        assertNotNull(collector.collectedItems["Praha - Beroun"])

        // the list menu's ETCS entry
        fragment.clickMenuEntry("ETCS")
        waitFor { fragment.childFragmentManager.findFragmentByTag("DialogChooseVD") != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("DialogChooseVD") as EtcsChooserDialog
        val binding = dialog.binding!!
        waitFor { binding.etcsList.adapter?.itemCount == 2 }
        assertEquals(View.GONE, binding.loadingBar.visibility)
        // nothing is missing: no error line, no button to download again
        assertEquals(View.GONE, binding.downloadButton.visibility)

        // the row of the downloaded document (under the list's header row) opens it in the ETCS viewer
        val adapter = binding.etcsList.adapter!!
        val row = adapter.createViewHolder(binding.etcsList, adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)
        assertEquals("Praha - Beroun", row.itemView.findViewById<android.widget.TextView>(R.id.tv_line_name_item_etcs)!!.text.toString())
        row.itemView.findViewById<View>(R.id.btn_open_etcs_pdf)!!.performClick()
        val started = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(PDFETCSActivity::class.java.name, started.component!!.className)
        assertEquals(collector.collectedItems["Praha - Beroun"]!!.fileName, started.getStringExtra("name"))
    }

    @Test
    fun aTrainWhoseLinesHaveNoDocumentsIsNotOfferedEtcs() {
        runBlocking { testing.signIn(graph, backend) }
        val fragment = open(listOf("Beroun - Rudná"))
        // the stand-in has no document for the line (404): every line is without one
        waitFor { fragment.mainViewModel.etcsController!!.statusLiveData.value == true }
        fragment.menu().getValue("Menu").click()
        waitFor { fragment.menu().keys.any { it.contains("Vlaková dokumentace") } }
        assertTrue(fragment.menu().keys.none { it.contains("ETCS") })
    }
}
