package cz.melterel.etd.main_compose

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.evmerio.TrainInfo
import com.google.android.play.core.install.model.AppUpdateType
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.response.TrainIdent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.closeDatabase

/**
 * The Compose main screen (J28), its saved trains (J30) and its in-app update check (J11), from
 * MainComposeActivity's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class MainComposeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var screen: ActivityController<MainComposeActivity>? = null

    init {
        closeDatabase()
    }

    @After
    fun tearDown() {
        // the window's recomposer is stopped as a window detach would stop it (Robolectric's
        // destroy keeps the views attached, and its pending frames would keep later tests'
        // Compose from ever being idle)
        val recomposer = screen?.get()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            ?.findViewTreeCompositionContext() as? Recomposer
        testing.disposeCompositions(screen?.get()?.window?.decorView)
        recomposer?.cancel()
        screen?.pause()?.stop()?.destroy()
        closeDatabase()
    }

    private fun start(): MainComposeActivity {
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        return screen!!.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        start()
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

    @Test
    fun savedRecordsListTheStoredTimetables() {
        // not the first start (that one wipes the stored files once, DatabaseCleaner)
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("database_cleaned_8", true).commit()
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = graph.repositoriesProvider.get().fileXmlRepository
        // stored as a download stores it, off the main thread
        Thread {
            runBlocking {
                repository.saveFileToDatabaseWithChunks(
                    FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                        "PA-1", 1L, null, "<xml/>", false, 1L, 1L), false)
            }
        }.apply { start() }.join()
        val activity = start()
        // what the drawer's "Uložené záznamy" lists: the screen's search view model's saved trains
        val saved = ViewModelProvider(activity)[SearchFragmentViewModel::class.java].uiState.searchResults
        val end = System.currentTimeMillis() + 5000
        while ((saved.value as List<*>).isEmpty() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        val train = (saved.value as List<*>).single() as TrainInfo
        assertEquals(1234, train.number)
        assertEquals("TR-1234.xml", train.fileName)
    }

    @Test
    fun anOfferedUpdateIsDownloadedAndInstalled() {
        val store = ShadowAppUpdateManagerFactory.store(context)
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        start()
        idle()
        // the flexible flow starts: the store asks the driver
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        idle()
        // once downloaded, the app completes the update (the store's install screen)
        assertTrue(store.isInstallSplashScreenVisible)
        assertEquals(AppUpdateType.FLEXIBLE, store.typeForUpdateInProgress)
    }

    @Test
    fun withoutAnUpdateTheStoreShowsNothing() {
        start()
        idle()
        val store = ShadowAppUpdateManagerFactory.store(context)
        assertFalse(store.isConfirmationDialogVisible)
        assertFalse(store.isInstallSplashScreenVisible)
    }
}
