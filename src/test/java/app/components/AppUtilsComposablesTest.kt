/*
 * Renders the logout section and the selection dropdown into a Robolectric-built
 * ComponentActivity, then drives them through the compose rule and checks the value each hands to
 * its callback. Each test stores its activity in host so the After method can dispose that
 * activity's composition.
 */
package app.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared composables: the settings logout section (J06) and the selection dropdown (NorraVex, J27). */
@RunWith(RobolectricTestRunner::class)
class AppUtilsComposablesTest {
    /**
     * An empty rule starts no activity of its own; it only finds and acts on the nodes of the
     * content each test sets on its own activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private var host: ComponentActivity? = null

    /** A composition left alive would be recomposed into later tests, which then never idle. */
    @After
    fun disposeContent() = testing.disposeCompositions(host?.window?.decorView)

    @Test
    fun provestRunsTheLogout() {
        // Counts callback calls, so a click that ran the logout twice would leave 2 and fail the
        // check below.
        var logouts = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { host = it }
        activity.setContent { AppUtils.logoutSection { logouts++ } }
        compose.onNodeWithText("Odhlášení z aplikace EVMERIO").assertExists()
        compose.onNodeWithText("Provést").performClick()
        assertEquals(1, logouts)
    }

    @Test
    fun dropdownHandsOnTheChosenItem() {
        var chosen: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { host = it }
        // The dropdown starts closed, so its items are not in the tree until the placeholder text
        // Nevybráno is clicked.
        activity.setContent { AppUtils.selectionDropdown(0, currentComposer, { chosen = it }, "Nevybráno", listOf("JZB", "ÚZB")) }
        compose.onNodeWithText("ÚZB").assertDoesNotExist()
        compose.onNodeWithText("Nevybráno").performClick()
        compose.onNodeWithText("ÚZB").performClick()
        assertEquals("ÚZB", chosen)
        // After a pick the list closes again, so the item not picked is gone from the tree.
        compose.onNodeWithText("JZB").assertDoesNotExist()
    }
}
