package cz.melterel.etd.spo.ui

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.melterel.etd.AppComponent
import cz.melterel.etd.spo.domain.SPOMetaData
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.ComposeScreenTest
import testing.signIn
import java.time.LocalDate

/**
 * J59: the WELLAVIK screen, opened with the SPO documents to show (its manifest name and the
 * "meta_data_list" extra; nothing in the first commit opens it): it downloads each document's PDF
 * from the server, shows the chosen one with its confirm button, and confirming sends the
 * acquaintance of its instructions, after which the document shows as acquainted.
 */
@RunWith(RobolectricTestRunner::class)
class WellavikScreenTest : ComposeScreenTest<WELLAVIKDetailActivity>() {
    private fun awaitExactText(text: String) =
        compose.waitUntil(10000) {
            Snapshot.sendApplyNotifications()
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun theChosenDocumentIsShownAndConfirmingSendsItsAcquaintance() {
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        val record = backend.spo[0]
        val intent = Intent(app, WELLAVIKDetailActivity::class.java).putParcelableArrayListExtra(
            "meta_data_list", arrayListOf(SPOMetaData(record.id.toString(), record.name, LocalDate.now())))
        screen = Robolectric.buildActivity(WELLAVIKDetailActivity::class.java, intent).setup()

        awaitExactText(record.name)
        compose.onNodeWithText(record.name).performClick()
        awaitExactText("Potvrdit seznámení - ${record.name}")
        compose.onNodeWithText("Potvrdit seznámení - ${record.name}").performClick()

        awaitExactText("Seznámeno")
        // the acquaintance is sent in the background
        compose.waitUntil(5000) { backend.spoAcquaintances.containsKey(record.instruction) }
    }
}
