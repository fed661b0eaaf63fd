package cz.melterel.etd.xmlttp.activities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.map4.ActivityType
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import intents.createXmlIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import spo.model.FilterType
import train.XmlSource

/** J16: a freight train (side panel set to "Nákladní") opens in the cargo timetable screen. */
@RunWith(RobolectricTestRunner::class)
class XMLCargoActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<XMLCargoActivity>? = null

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    @Test
    fun cargoTrainOpensTheCargoScreenWithTheSidePanel() {
        val intent = createXmlIntent(context, XmlSource.OFFLINE, true, 0, false, true, "PA-16", 16, "TR-16.xml", "",
            "TR-16", null, ActivityType.CARGO, "Cheb", "Praha", false, System.currentTimeMillis(), FilterType.NONE, 0L)
        assertEquals(XMLCargoActivity::class.java.name, intent.component!!.className)

        controller = Robolectric.buildActivity(XMLCargoActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // The screen has the cargo type and the side rail panel.
        assertEquals(ActivityType.CARGO, activity.viewModel.activityType)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") is JalvoTroFragmentV2)
    }
}
