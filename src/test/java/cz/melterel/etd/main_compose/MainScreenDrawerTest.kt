package cz.melterel.etd.main_compose

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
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
 * The Compose main screen's drawer and footer (J28), from MainComposeActivity's start. A class of its
 * own: the Compose rule waits for an idle main thread, which it never sees on a second start of the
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

    @Test
    fun drawerOpensEachRouteAndShowsTheSignedInUser() {
        runBlocking {
            DatabaseInstance.getInstance(context).userDao.insertUser(
                UserEntity("100200", "tab", "t", Long.MAX_VALUE).apply { jmeno = "Jan Novák" }
            )
        }
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        // the footer: who is signed in, from the database, and the version
        awaitText("Jan Novák")
        compose.onNodeWithText("100200").assertExists()
        compose.onNodeWithText("verze: ", substring = true).assertExists()
        // one entry a route; the screen starts on the train search
        for (route in listOf("Jízdní řády", "Nastavení", "Nápověda", "O Aplikaci", "Uložené záznamy", "GPSCOM Connect")) {
            entry(route).assertExists()
        }
        entry("Jízdní řády").assertIsSelected()

        entry("Nápověda").performClick()
        entry("Nápověda").assertIsSelected()
        entry("Jízdní řády").assertIsNotSelected()
        entry("Uložené záznamy").performClick()
        entry("Uložené záznamy").assertIsSelected()
    }
}
