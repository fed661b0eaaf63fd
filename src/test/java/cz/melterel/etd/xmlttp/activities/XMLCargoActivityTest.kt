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
import android.app.Application
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.registration2.PreferencesHolder
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import dagger.hilt.internal.GeneratedComponentManager

/** J16: a freight train (side panel set to "Nákladní") opens in the cargo timetable screen, from the HV download's stored timetable. */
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
        // the side panel set to "Nákladní"; the HV download of a side-panel train hands on its stored timetable
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putInt("stg_side_panel_type", 1).commit()
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val search = SearchFragmentViewModel(context as Application, graph.providesApplicationDatabaseProvider.get(), PreferencesHolder(context),
            graph.providesCompanyRepositoryProvider.get(), graph.providesSettingsRepositoryProvider.get(),
            graph.providesHvHistoryRepositoryProvider.get(), graph.providesFileDaoProvider.get(), graph.providesETDRepositoryProvider.get())
        val train = TrainInfo(16, "Nex", 0L, 0L, "Cheb", "Praha", 0L, 0L, "CDC", listOf(System.currentTimeMillis()), null, 0,
            "PA-16", "TR-16", DataSource.XML, "TR-16.xml", activityType = ActivityType.SIDE_PANEL)
        val intent = createXmlIntent(context, search.downloadManager.buildFileInfo(train, "TR-16.xml", true))
        assertEquals(XMLCargoActivity::class.java.name, intent.component!!.className)

        controller = Robolectric.buildActivity(XMLCargoActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // The screen has the cargo type and the side rail panel.
        assertEquals(ActivityType.CARGO, activity.viewModel.activityType)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") is JalvoTroFragmentV2)
    }
}
