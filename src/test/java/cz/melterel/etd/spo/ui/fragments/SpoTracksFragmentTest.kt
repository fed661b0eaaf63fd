/*
 * Drives MainActivity from sign-in, through the search screen's SPO button, into
 * SPOTracksFragment. It reads the Compose semantics tree straight from the view hierarchy instead
 * of through a compose test rule. The test signs in, installs the management app and answers its
 * service bind, opens the screen, then stars and opens the single trackline. After each step it
 * checks the view model, the database tables and the drawn nodes. tearDown closes the screen, the
 * backend and the database and clears the RegistrationController singleton, so the next test
 * starts fresh.
 */
package cz.melterel.etd.spo.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import app.registration.RegistrationController
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.waitFor

/**
 * J56: the SPO list, opened from the main screen's search ("Seznam SPO"): the server's SPO
 * tracklines, a star makes one a favourite (listed first, kept in spo_favorites), and "Otevřít"
 * opens its SPO detail and adds it to the history (spo_items_history), which the list marks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class SpoTracksFragmentTest {
    /**
     * The application context, used both to start the screen and to read the database.
     */
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    /**
     * Dependency graph used for sign-in.
     */
    private val graph = app.generatedComponent() as AppComponent
    /**
     * Started at construction and closed in tearDown.
     */
    private val backend = Backend().start()
    /**
     * Stays null until the test builds the activity; closeComposeScreen receives it either way.
     */
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        testing.closeComposeScreen(screen)
        backend.close()
        testing.closeDatabase()
        // Resets the singleton that sign-in leaves set, so it does not leak into later tests.
        RegistrationController.instance = null
    }

    /**
     * Depth-first search for the first ViewRootForTest. A ComposeView with children descends into
     * its first child, other ViewGroups try each child in order, and the result is null when no
     * branch has one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The list's nodes as a user sees them, after the window is drawn (Compose lays out on drawing). */
    private fun nodes(fragment: SPOTracksFragment): List<SemanticsNode> {
        // Runs pending main-thread work first so that state changes are composed before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = fragment.requireActivity().window.decorView
        // The bitmap is at least 1 by 1 because Bitmap.createBitmap rejects a zero width or
        // height, which an unmeasured decor view can have.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        // Merged nodes carry the texts of their children, so a clickable row can be found by its
        // label; the !! fails if the fragment holds no Compose root.
        return composeRoot(fragment.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Several Text entries are joined with ", "; a node without text gives "".
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun List<SemanticsNode>.click(text: String) {
        // first throws if no node has exactly this text. The node's OnClick action is invoked
        // directly, then the looper is idled so the click's effects land.
        first { it.text() == text }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun spoListMarksAFavouriteAndOpensATracklineIntoTheHistory() {
        runBlocking { testing.signIn(graph, backend) }
        // The management app must be installed and its MdmService bind answered with that
        // service's binder, or the main screen's bind has nothing to connect to.
        ManagementApp().install(app).verify()
        val service = Intent(app, MdmService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component,
            Robolectric.buildService(MdmService::class.java, service).create().get().onBind(service))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen!!.get()
        val search = main.supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment
        // The SPO button replaces frag_content with SPOTracksFragment once the looper is idled.
        search.requireView().findViewById<View>(R.id.btn_view_spo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = main.supportFragmentManager.findFragmentById(R.id.frag_content) as SPOTracksFragment
        val list = fragment.viewModelLazy.value
        waitFor { list.spoOverlapList.isNotEmpty() }
        // The server has one trackline, named as shown, with id 7; before any star it is among the
        // unassigned ids.
        assertEquals(listOf(listOf("Praha - Beroun")), list.spoOverlapList.map { group -> group.map { it.name } })
        assertEquals(setOf(7), list.unassignedTrackIds)

        // the star makes it a favourite: stored, and listed under "Oblíbené"
        waitFor { nodes(fragment).any { it.text() == "☆" } }
        // The empty star marks a trackline that is not a favourite yet.
        nodes(fragment).click("☆")
        // The favourite is stored asynchronously, so the test waits for the assigned ids before
        // reading the table.
        waitFor { list.assignedTrackIds.isNotEmpty() }
        val db = DatabaseInstance.getInstance(app)
        assertEquals(listOf("Praha - Beroun"), runBlocking { db.spoFavDao.getAllFavorites().first() }.map { it.name })
        // Of the two section headers only "Oblíbené" appears, since the only trackline is now a
        // favourite and "Ostatní SPO" would be empty.
        assertEquals(listOf("Oblíbené"), nodes(fragment).map { it.text() }.filter { it == "Oblíbené" || it == "Ostatní SPO" })

        // "Otevřít" opens its SPO detail and the trackline joins the history
        nodes(fragment).click("Otevřít")
        // nextStartedActivity returns and consumes the intent the click fired.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SPOXMLDetailActivity::class.java.name, opened.component!!.className)
        // The detail receives the trackline's id as a one-element meta_data_list.
        assertEquals(listOf("7"), IntentCompat.getParcelableArrayListExtra(opened, "meta_data_list", SPOMetaData::class.java)!!.map { it.id })
        // Each call collects the dao's first emission again, so waitFor sees the row once it is
        // written.
        val history = { runBlocking { db.spoHistoryDao.getAllItems().first() }.map { it.name } }
        waitFor { history().isNotEmpty() }
        assertEquals(listOf("Praha - Beroun"), history())
        // the list marks it as opened before
        waitFor { nodes(fragment).any { it.text() == "Otevřeno" } }
        // Only the one opened trackline carries the "Otevřeno" mark.
        assertEquals(1, nodes(fragment).count { it.text() == "Otevřeno" })
    }
}
