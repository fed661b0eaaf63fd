package cz.melterel.etd.main_compose

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ComposeScreenTest

/** J11: a tablet's GPSCOM route opens the GPSCOM app's page in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class GpscomStoreLinkTest : ComposeScreenTest<MainComposeActivity>() {
    @Test
    fun theGpscomRouteOpensTheStorePage() {
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        compose.onNode(hasText("GPSCOM Connect") and hasClickAction()).performClick()
        awaitText("GPSCOM v Obchodě Play")
        compose.onNode(hasText("GPSCOM v Obchodě Play") and hasClickAction()).performClick()
        val opened = shadowOf(screen!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=cz.cdt.gpscom&hl=cs", opened.dataString)
    }
}
