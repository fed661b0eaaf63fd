/*
 * Starts MainComposeActivity under Robolectric with a shadowed Play update manager. It checks
 * three things: the saved-trains list that the search view model loads from a stored timetable,
 * the flexible in-app update flow driven through the fake store, and logOut. The database is
 * closed when the instance is built and again after each test, so every test starts on its own
 * file. tearDown also closes the activity held in screen.
 */
package cz.melterel.etd.main_compose

import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.launch.LaunchActivityHV
import android.content.Intent
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.evmerio.TrainInfo
import com.google.android.play.core.install.model.AppUpdateType
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The Compose main screen's saved trains (J30) and its in-app update check (J11), from
 * MainComposeActivity's start (its drawer, J28: MainScreenDrawerTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class MainComposeActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Held so tearDown can close the activity that start built.
     */
    private var screen: ActivityController<MainComposeActivity>? = null

    init {
        // Closes any database instance still open when this test instance is built, before the
        // activity or graph can reuse it.
        closeDatabase()
    }

    @After
    fun tearDown() {
        testing.closeComposeScreen(screen)
        closeDatabase()
    }

    private fun start(): MainComposeActivity {
        // setup moves the activity through create, start and resume.
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        return screen!!.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savedRecordsListTheStoredTimetables() {
        // not the first start (that one wipes the stored files once, DatabaseCleaner)
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("database_cleaned_8", true).commit()
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Taken from the app's own graph, so the row lands in the repository the activity later
        // reads.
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
        // The saved list loads in the background; this polls for up to 5 s, draining the main
        // looper between checks.
        val end = System.currentTimeMillis() + 5000
        while ((saved.value as List<*>).isEmpty() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // single() fails on an empty list or on more than one entry, so exactly the stored train
        // must be listed.
        val train = (saved.value as List<*>).single() as TrainInfo
        assertEquals(1234, train.number)
        assertEquals("TR-1234.xml", train.fileName)
    }

    @Test
    fun anOfferedUpdateIsDownloadedAndInstalled() {
        val store = ShadowAppUpdateManagerFactory.store(context)
        // Makes the fake store offer a flexible update before the activity starts, so the start-up
        // check finds it.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        start()
        idle()
        // the flexible flow starts: the store asks the driver
        assertTrue(store.isConfirmationDialogVisible)
        // These calls move the fake store through its stages in order: the user accepts, then the
        // download starts, then it completes.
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
        // Nothing was offered to the store, so the start-up check must show neither the dialog nor
        // the install screen.
        start()
        idle()
        val store = ShadowAppUpdateManagerFactory.store(context)
        assertFalse(store.isConfirmationDialogVisible)
        assertFalse(store.isInstallSplashScreenVisible)
    }

    /** J06 from the Compose main screen's drawer (its log-out entry runs the activity's logOut). */
    @Test
    fun logOutDropsTheSignInAndStartsTheLauncherInANewTask() {
        val userRepo = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponent).userRepoProvider.get()
        val activity = start()
        // The user is stored after the activity has started, so logOut must delete rows written
        // while the screen is open.
        runBlocking { userRepo.insertUser(UserEntity("1", "tab", "t", Long.MAX_VALUE)) }
        activity.logOut()
        var next: Intent? = null
        // Polls up to 200 rounds of 20 ms for the activity logOut starts.
        for (i in 0 until 200) {
            idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(20)
        }
        assertEquals(LaunchActivityHV::class.java.name, next!!.component!!.className)
        // Compares the flags exactly, so any extra flag on the launch intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(runBlocking { userRepo.getAllUsers() }.isEmpty())
    }
}
