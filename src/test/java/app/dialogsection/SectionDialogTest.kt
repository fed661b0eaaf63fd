/*
 * Stores a small XML timetable for TR-55 in the database, opens XmlTTPActivity on it and waits
 * until the view model holds the parsed timetable. The section dialog is then shown and driven
 * through the view model's mainHandler. An add with only a start km stores nothing, while an add
 * with start, end and note stores one row in sectionAcDataDao. After the dialog is dismissed, the
 * railway fragment's view model must hold that section as a SectionAcCollector.
 */
package app.dialogsection

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sectionac.SectionAcCollector
import testing.waitFor

/**
 * J55: the timetable menu's "Úseky" (MenuLayout.SECTION opens DialogSectionFragment as "SectionDialog")
 * stores the driver's section of the train; once the dialog is closed the side panel marks it.
 */
@RunWith(RobolectricTestRunner::class)
class SectionDialogTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The application's Hilt component, used to reach the repositories provider that saves the
     * timetable file.
     */
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private var controller: ActivityController<XmlTTPActivity>? = null
    private var dialog: DialogSectionFragment? = null

    /**
     * Runs for each test instance: it closes any database left open by an earlier test and
     * installs the management app before the activity starts.
     */
    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        // Compositions in the dialog's and activity's windows are disposed first, and the activity
        // is destroyed only if it is not destroyed already.
        testing.disposeCompositions(dialog?.dialog?.window?.decorView)
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-55" StartPoint="Praha hl.n." EndPoint="Beroun">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="55" kmPos="0.0" GPSLatitude="50.08" GPSLongitude="14.43"/><Station Name="Praha hl.n." SR70="5457076" Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="55" kmPos="28.4" GPSLatitude="49.96" GPSLongitude="14.07"/><Station Name="Beroun" SR70="5453014" Arrival="08:20:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
</Track></TrackSection></Route>
</ETDTimetable>"""

    @Test
    fun aStoredSectionIsMarkedInTheSidePanel() {
        runBlocking {
            // Runs inside runBlocking, so the file is stored before the activity looks it up by
            // the name "TR-55.xml".
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-55.xml", TrainIdent(55, "Os", null, null, null, null, null, null, "PA-55"), "PA-55", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(55, "PA-55", true, false, 0, false, false, "TR-55.xml", "TR-55", "54-5457", departureTime = System.currentTimeMillis())
        controller = Robolectric.buildActivity(XmlTTPActivity::class.java, Intent(context, XmlTTPActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        val activity = controller!!.get()
        val panel = activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") as JalvoTroFragmentV2
        // waitFor blocks until railwayModel.timetable is set, so the dialog acts on a loaded
        // timetable.
        waitFor { activity.viewModel.railwayModel.timetable != null }

        // as the menu's SECTION entry opens it; the form's fields and buttons act on the view model's handler
        dialog = DialogSectionFragment().also { it.show(activity.supportFragmentManager, "SectionDialog") }
        shadowOf(Looper.getMainLooper()).idle()
        val handler = activity.viewModel.mainHandler
        handler.startKm.value = "0.0"
        // without its end the section is not stored
        handler.add()
        shadowOf(Looper.getMainLooper()).idle()
        // No rows are stored for TR-55 after the first add, because the end km is still unset.
        assertEquals(0, runBlocking { DatabaseInstance.getInstance(context).sectionAcDataDao.getListByTrIdent("TR-55") }.size)
        handler.endKm.value = "28.4"
        handler.note.value = "Trakce"
        handler.add()
        // The test waits until the handler's stored list is non-empty before it queries the DAO.
        waitFor { handler.stored.value.isNotEmpty() }
        val stored = runBlocking { DatabaseInstance.getInstance(context).sectionAcDataDao.getListByTrIdent("TR-55") }
        assertEquals(listOf("0.0" to "28.4"), stored.map { it.startKm to it.endKm })

        // "Zavřít"
        dialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // After the dialog is dismissed, the panel's sections hold one collector built from 1, the
        // two kms, the note and two empty strings.
        assertEquals(listOf(SectionAcCollector(1, "0.0", "28.4", "Trakce", "", "")), panel.jalvoTroViewModel.sections)
    }
}
