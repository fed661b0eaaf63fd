package app.main.screens

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.melterel.etd.AppComponent
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.pdfactivity.PDFActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ComposeScreenTest
import testing.signIn

/**
 * J60/J64 from the Compose search: a found train's online "PDF" downloads its PDF timetable from the
 * HV (here the one already stored) and opens PDFActivity online, with the timetable's request and its HV file request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class ComposeSearchPdfTest : ComposeScreenTest<MainComposeActivity>() {

    @Test
    fun aFoundTrainsPdfOpensItsTimetableOnline() {
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            signIn(graph, backend)
            graph.providesCompanyRepositoryProvider.get().insertAllAsync(
                listOf(Company("CD", CompanyPermission(true, true), "České dráhy, a.s.", "ČD")))
        }
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        awaitText("Vyberte společnost")
        compose.onAllNodesWithText("Vyberte společnost")[0].performClick()
        awaitText("České dráhy, a.s.")
        compose.onNodeWithText("České dráhy, a.s.").performClick()
        compose.onNode(hasText("Číslo vlaku") and hasSetTextAction()).performTextInput("1234")
        compose.onNode(hasText("Číslo HV") and hasSetTextAction()).performTextInput("924123456789")
        compose.onNodeWithText("Vyhledat").performClick()
        awaitText("Praha hl.n.")

        // the timetable already stored on the device: the HV answer's file is not downloaded again
        runBlocking {
            graph.providesApplicationDatabaseProvider.get().fileDao.insertFile(FileEntity(null, "TJR_1234.pdf",
                TrainIdent(1234, "Os", null, null, null, 0L, Long.MAX_VALUE, listOf(System.currentTimeMillis()), "PA1234"), "PA1234", System.currentTimeMillis(), null, null))
        }
        compose.onNodeWithText("PDF").performClick()
        val shadow = shadowOf(screen!!.get())
        var opened: Intent? = null
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle() // the download runs on the view model's (main) scope
            opened = shadow.nextStartedActivity
            opened != null
        }
        assertEquals(PDFActivity::class.java.name, opened!!.component!!.className)
        assertEquals("ONLINE", opened!!.getSerializableExtra("connectivity").toString())
        assertNotNull(opened!!.getParcelableExtra<android.os.Parcelable>("ttp_request"))
        assertNotNull(opened!!.getParcelableExtra<android.os.Parcelable>("hv_file_request"))
    }
}
