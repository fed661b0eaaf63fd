package cz.melterel.etd.norravex

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.melterel.etd.AppComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ComposeScreenTest
import testing.signIn

/**
 * J27 from NorraVexActivity: the HV number typed in part gets the backend's suggestions, the ZBHV
 * lookup finds the chosen vehicle, its ZBHV is confirmed at a chosen station and shows as its last
 * ZBHV; a number the backend does not know gets its answer.
 */
@RunWith(RobolectricTestRunner::class)
class NorraVexActivityTest : ComposeScreenTest<NorraVexActivity>() {

    private val hvField get() = compose.onNode(hasText("Číslo HV") and hasSetTextAction())

    @Test
    fun aSuggestedVehicleIsFoundAndItsZbhvConfirmed() {
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        screen = Robolectric.buildActivity(NorraVexActivity::class.java).setup()

        // a number the backend does not know
        hvField.performTextInput("123")
        compose.onNodeWithText("Vyhledat").performClick()
        awaitText("Vozidlo nenalezeno")

        // the start of a number: the backend's suggestions, one chosen and looked up
        hvField.performTextClearance()
        hvField.performTextInput("915471")
        // the suggestions are asked for once the typing has paused (300 ms)
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        awaitText("91547100002")
        compose.onNodeWithText("91547100002").performClick()
        compose.onNodeWithText("Vyhledat").performClick()
        awaitText("Poslední ZBHV")

        // no station chosen yet: nothing to confirm
        compose.onNodeWithText("Potvrdit ZBHV").assertIsNotEnabled()
        // the station where the ZBHV was done, then the confirmation
        compose.onNodeWithText("Nevybráno").performScrollTo().performClick()
        awaitText("Beroun")
        compose.onAllNodesWithText("Beroun")[0].performClick()
        compose.onNodeWithText("Potvrdit ZBHV").performScrollTo().performClick()
        awaitText("Odpověď: OK")
        assertEquals(listOf("91547100002"), backend.zbhvConfirmations.map { it.get("coachNum").asString })
        // looked up again, the vehicle's last ZBHV is the confirmed one
        awaitText("Beroun ")
    }
}
