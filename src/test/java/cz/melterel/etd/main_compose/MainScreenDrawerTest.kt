package cz.melterel.etd.main_compose

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.help.HelpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.closeDatabase

/**
 * The Compose main screen's drawer, its help and about routes and its footer (J28), a saved train
 * opened from its route (J30), from MainComposeActivity's start. A class of its own: the Compose rule waits for an idle main thread, which it never sees on a second start of the
 * screen in one JVM (the build runs each Compose-rule class in a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class MainScreenDrawerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var screen: ActivityController<MainComposeActivity>? = null

    init {
        closeDatabase()
    }

    @After
    fun tearDown() {
        testing.closeComposeScreen(screen)
        closeDatabase()
    }

    /** Waits (the database loads in the background) until [text] shows. */
    private fun awaitText(text: String) =
        compose.waitUntil(5000) {
            // the view models write their state from background threads
            Snapshot.sendApplyNotifications()
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }

    /** The drawer entry labelled [label] (the drawer's clickable row, its label merged in). */
    private fun entry(label: String) = compose.onNode(hasText(label) and hasClickAction())

    /** The fragment that the route on show adds under [tag], once added. */
    private fun awaitFragment(tag: String): Fragment {
        val fragments = screen!!.get().supportFragmentManager
        compose.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idle()
            fragments.findFragmentByTag(tag)?.view != null
        }
        return fragments.findFragmentByTag(tag)!!
    }

    /** Waits until the route that showed the fragment [tag] has left (and removed it). */
    private fun awaitGone(tag: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        screen!!.get().supportFragmentManager.findFragmentByTag(tag) == null
    }

    private fun View.findViewWithText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun drawerOpensEachRouteAndShowsTheSignedInUser() {
        runBlocking {
            DatabaseInstance.getInstance(context).userDao.insertUser(
                UserEntity("100200", "tab", "t", Long.MAX_VALUE).apply { jmeno = "Jan Novák" }
            )
        }
        // a stored timetable (not the first start, which wipes the stored files once)
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("database_cleaned_8", true).commit()
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        Thread {
            runBlocking {
                graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                    FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                        "PA-1", 1L, null, "<xml/>", false, 1L, 1L), false)
            }
        }.apply { start() }.join()
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        // the footer: who is signed in, from the database, and the version
        awaitText("Jan Novák")
        compose.onNodeWithText("100200").assertExists()
        compose.onNodeWithText("verze: 1.0").assertExists()
        // one entry a route; the screen starts on the train search
        for (route in listOf("Jízdní řády", "Nastavení", "Nápověda", "O Aplikaci", "Uložené záznamy")) {
            entry(route).assertExists()
        }
        // a phone's drawer has no GPSCOM entry
        entry("GPSCOM Connect").assertDoesNotExist()
        entry("Jízdní řády").assertIsSelected()

        entry("Nápověda").performClick()
        entry("Nápověda").assertIsSelected()
        entry("Jízdní řády").assertIsNotSelected()
        // the help route shows the app's help page, the about route the about page
        val help = awaitFragment("help") as HelpFragment
        assertEquals("file:///android_asset/napoveda.html", shadowOf(help.binding.mWebView).lastLoadedUrl)
        entry("O Aplikaci").performClick()
        awaitFragment("about").requireView().findViewWithText("O aplikaci")
        awaitGone("help")
        entry("Uložené záznamy").performClick()
        entry("Uložené záznamy").assertIsSelected()
        awaitGone("about")
        // J30: the saved train opens its stored XML timetable
        awaitText("Os 1234")
        compose.onNode(hasText("XML") and hasClickAction()).performClick()
        val opened = shadowOf(screen!!.get()).nextStartedActivity
        val data = opened.getParcelableExtra<IntentXmlData>(EXTRA_INTENT_XML_DATA)!!
        assertEquals("TR-1234.xml", data.fileName)
        assertTrue(data.isOffline)
        // Back from a route returns to the train search
        compose.runOnUiThread { screen!!.get().onBackPressedDispatcher.onBackPressed() }
        entry("Jízdní řády").assertIsSelected()
        // J13 by hand: the drawer's switch stores night mode (the activity is then recreated in it)
        compose.onNodeWithTag("nightModeSwitch").performClick()
        assertTrue(context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).getBoolean("night_mode_status", false))
    }
}
