package testing

import android.app.Activity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.EtdApp
import org.junit.After
import org.junit.Rule
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/**
 * What the tests of a Compose screen share: the Compose rule, the app, the backend stand-in and the
 * [screen] under test, which is closed after each test with the stand-in and the database.
 */
abstract class ComposeScreenTest<A : Activity> {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<EtdApp>()
    protected val backend = Backend().start()
    protected var screen: ActivityController<A>? = null

    init {
        closeDatabase()
    }

    @After
    fun closeScreen() {
        closeComposeScreen(screen)
        backend.close()
        closeDatabase()
    }

    /** Waits (the screen's calls and view models run in the background) until [text] shows. */
    protected fun awaitText(text: String) =
        compose.waitUntil(5000) {
            Snapshot.sendApplyNotifications()
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
}
