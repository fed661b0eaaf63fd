package app.main.screens

import android.app.TimePickerDialog
import android.content.Intent
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.di.SortSettings
import app.nightmode.ui.NightModeManager
import app.model.rows.DetailCallbacks
import cz.melterel.etd.AppComponent
import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.ComposeScreenTest
import testing.signIn

/**
 * J28: the Compose main screen's settings route ("Nastavení", from MainComposeActivity's drawer)
 * stores its choices where the XML settings screen and the timetable's readers keep them, deletes
 * the stored timetables once asked, and logs the driver out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class ComposeSettingsRouteTest : ComposeScreenTest<MainComposeActivity>() {

    /** The settings list scrolled to [title]. */
    private fun scrollTo(title: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))

    /** The switch row titled [title], scrolled into view. */
    private fun switchRow(title: String): SemanticsNodeInteraction {
        scrollTo(title)
        return compose.onNode(hasText(title) and isToggleable())
    }

    @Test
    fun theSettingsRouteStoresWhatTheTimetableReadsAndLogsOut() {
        val graph = app.generatedComponent() as AppComponent
        runBlocking { signIn(graph, backend) }
        // a stored timetable (not the first start, which wipes the stored files once)
        app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("database_cleaned_8", true).commit()
        Thread {
            runBlocking {
                graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                    FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                        "PA-1", 1L, null, "<xml/>", false, 1L, 1L), false)
            }
        }.apply { start() }.join()
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        compose.onNode(hasText("Nastavení") and hasClickAction()).performClick()
        awaitText("Nastavení aplikace")
        val prefs = app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

        // the text size (text_size, large by default) and the search history, as their readers read them
        compose.onAllNodes(hasText("Normální") and hasClickAction())[0].performClick()
        assertEquals(0, prefs.getInt("text_size", 1))
        switchRow("Zobrazit historií vyhledávání").performClick()
        assertTrue(prefs.getBoolean("search_history", false))
        // the timetable's sort order (SortSettings, as the XML screen's sort group stores it)
        scrollTo("Řazení TJŘ záznamů")
        // its row's second button (the side panel's row below has the same two)
        compose.onAllNodes(hasText("Sest.") and hasClickAction())[0].performClick()
        assertEquals(DetailCallbacks.DSC, SortSettings(app).getSortMode())
        // the side panel's order (descending by default): its row's first button
        compose.onAllNodes(hasText("Vzest.") and hasClickAction())[1].performClick()
        assertEquals(0, prefs.getInt("sort_type_panel", 1))
        // an object of the timetable (PointsSettings reads stg_diagnostika, shown by default)
        switchRow("Diagnostika").performClick()
        assertFalse(prefs.getBoolean("stg_diagnostika", true))
        // the stops (stg_zastavky, as the XML screen's yes/no pair stores them; shown by default)
        switchRow("Zastávky").performClick()
        assertFalse(prefs.getBoolean("stg_zastavky", true))
        // the traffic-control signals (stg_navestidla_rizeni_dopravy, shown by default)
        switchRow("Návěstidla řízení dopravy").performClick()
        assertFalse(prefs.getBoolean("stg_navestidla_rizeni_dopravy", true))
        // the level crossings (stg_prejezdy, as the timetable's CrossingManager reads it; shown by default)
        switchRow("Přejezdy").performClick()
        assertFalse(prefs.getBoolean("stg_prejezdy", true))
        // the departure highlight, as the timetable reads it
        switchRow("Zapnout zvýraznění odjezdu").performClick()
        assertEquals(true, prefs.getBoolean("highlight_departure", false))

        // the automatic day/night switch: the night time chosen in its picker is stored, and the picker closes
        switchRow("Automatické přepínání podle času").performClick()
        scrollTo("Noční režim od")
        compose.onAllNodes(hasText("Změnit") and hasClickAction())[1].performClick()
        compose.waitForIdle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 30)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
        assertEquals(21 * 60 + 30, NightModeManager(app).nightTime)
        assertFalse(picker.isShowing)

        // the stored timetables' delete asks first, then deletes them (here and at the server)
        scrollTo("Odstranit Uložené TJŘ (1)")
        compose.onNode(hasText("Vymazat") and hasClickAction()).performClick()
        awaitText("Odstanit soubory")
        compose.onNode(hasText("Odstranit") and hasClickAction()).performClick()
        awaitText("Odstranit Uložené TJŘ (0)")
        assertEquals(1, backend.calls.count { it.contains("quittanceDelete") })

        // log-out (LogoutCoroutine): the token and the user are gone, the launcher starts a new task
        scrollTo("Odhlášení z aplikace EVMERIO")
        compose.onNode(hasText("Provést") and hasClickAction()).performClick()
        val activity = screen!!.get()
        repeat(500) { if (shadowOf(activity).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LaunchActivityHV::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(runBlocking { graph.userRepoProvider.get().getAllUsers() }.isEmpty())
    }
}
