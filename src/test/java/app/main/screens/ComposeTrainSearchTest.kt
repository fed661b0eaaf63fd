package app.main.screens

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import cz.melterel.etd.AppComponent
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import cz.melterel.etd.main_compose.MainComposeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeScreenTest
import testing.signIn

/**
 * J29: the Compose main screen's "Jízdní řády" route searches a train by its company, train
 * number and HV number (the backend's HV train search) and lists what it finds; a new search brings
 * the inputs back, with the train among the company's searched trains (a second tap takes its number) and the HV number in its
 * history (a tap takes it); a found train opens its XML timetable once its files are downloaded; a train the backend does not know gets the server's answer. "Seznam SPO", once a
 * company is chosen, shows the SPO list (J56) with the backend's tracklines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp") // a phone's height: the whole form, "Seznam SPO" to "Vyhledat", shows
class ComposeTrainSearchTest : ComposeScreenTest<MainComposeActivity>() {

    /** The signed-in driver's screen, on the train search (its start route). */
    private fun start() {
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            signIn(graph, backend)
            // the companies the driver may search for (the sign-in stores them)
            graph.providesCompanyRepositoryProvider.get().insertAllAsync(
                listOf(Company("CD", CompanyPermission(true, true), "České dráhy, a.s.", "ČD")))
        }
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        awaitText("Vyberte společnost")
    }

    private fun chooseCompany() {
        compose.onAllNodesWithText("Vyberte společnost")[0].performClick()
        awaitText("České dráhy, a.s.")
        compose.onNodeWithText("České dráhy, a.s.").performClick()
    }

    /** The text field labelled [label]. */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    @Test
    fun aTrainAndHvNumberFindTheTrainAndAnUnknownOneGetsTheAnswer() {
        start()
        // a train number with a letter is not taken
        field("Číslo vlaku").performTextInput("12a")
        compose.onNode(hasSetTextAction() and hasText("12a", substring = true)).assertDoesNotExist()
        field("Číslo vlaku").performTextInput("1234")
        field("Číslo HV").performTextInput("924123456789")
        // no company chosen: the button asks for one and does not search
        compose.onNode(hasText("Vyberte společnost") and hasClickAction() and isNotEnabled()).assertExists()
        compose.onNode(hasText("Seznam SPO") and isNotEnabled()).assertExists()
        chooseCompany()
        compose.onNodeWithText("Vyhledat").performClick()
        // the train, found at the backend by its number and the HV number
        awaitText("Praha hl.n.")
        compose.onNodeWithText("1234", substring = true).assertExists()
        assertTrue(backend.calls.contains("POST /core/api/v2/hv/dataTrainRequest"))
        // a tap opens its XML timetable once its files are downloaded, under their name
        compose.onAllNodes(hasText("1234", substring = true) and hasClickAction())[0].performClick()
        val activity = shadowOf(screen!!.get())
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); activity.peekNextStartedActivity() != null }
        val opened = activity.nextStartedActivity.getParcelableExtra<IntentXmlData>(EXTRA_INTENT_XML_DATA)!!
        assertTrue(opened.fileName.matches(Regex("TJR_1234_\\d{8}_1\\.xml")))

        // back to the inputs: the train is among the company's searched trains
        compose.onNodeWithText("Nové hledání").performClick()
        awaitText("Naposledy hledané vlaky")
        // a second tap on the searched train takes its number; the HV number comes from its history,
        // and the train number's search key searches again
        repeat(2) { compose.onNode(hasText("1234") and hasClickAction() and !hasSetTextAction()).performClick() }
        compose.onNode(hasSetTextAction() and hasText("1234")).assertExists()
        field("Číslo HV").performClick()
        awaitText("Historie")
        compose.onNodeWithText("924123456789").performClick()
        field("Číslo vlaku").performImeAction()
        awaitText("Praha hl.n.")
        compose.onNodeWithText("Nové hledání").performClick()
        awaitText("Naposledy hledané vlaky")

        // a train the backend does not know (the new search cleared both numbers): its answer, and back to the inputs
        field("Číslo vlaku").performTextInput("9999")
        field("Číslo HV").performTextInput("924123456789")
        compose.onNodeWithText("Vyhledat").performClick()
        awaitText("Chyba: 404")
        compose.onNodeWithText("Nové hledání").performClick()
        awaitText("Číslo vlaku")

        // the company's SPO list, with the backend's trackline
        compose.onNodeWithText("Seznam SPO").performClick()
        awaitText("Praha - Beroun")
    }
}
