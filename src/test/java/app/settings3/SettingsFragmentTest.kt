/*
 * Opens SettingsFragment the way the app reaches it, from MainActivity's drawer after sign-in. It
 * checks that what the screen shows and stores sits in shared preferences under the keys the app's
 * other readers use. settingsScreen() installs the management app, signs in against the backend,
 * makes MdmService bindable, starts MainActivity and selects nav_settings, idling the main looper
 * between steps. Tests then click views on the fragment's binding, idle the looper, and read back
 * preferences, SortSettings, StartModeSettings, NightModeManager, the database or the backend's
 * call log. Background work is awaited by bounded loops that idle and sleep for 10 ms per pass.
 */
package app.settings3

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SortSettings
import app.di.StartModeSettings
import app.mdm.MdmService
import app.model.rows.DetailCallbacks
import app.nightmode.ui.NightModeManager
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.signIn

/**
 * The settings screen as the main screen's drawer opens it (nav_settings): J21, a setting changed on
 * the screen is stored and read back by the app's own readers; J13, the night mode switched from it;
 * J22, the stored timetables deleted from it; J06, the log-out from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class SettingsFragmentTest {
    /**
     * Closes any database left open before the properties below are initialised.
     */
    init { closeDatabase() }

    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    /**
     * Mode 0 is MODE_PRIVATE; the assertions read the settings from this file.
     */
    private val prefs = app.getSharedPreferences("shared_pref_2", 0)
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Skips pause, stop and destroy for an activity that is already destroyed.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.close()
        closeDatabase()
    }

    /**
     * Runs every task queued on the main looper, so posted UI work and callbacks finish before the
     * next step or check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen started as the post-login screen starts it, then its drawer's settings item. */
    private fun settingsScreen(): SettingsFragment {
        ManagementApp().install(app)
        runBlocking { signIn(graph, backend) }
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        // Binding this intent returns the created service's binder, so MainActivity's bindService
        // connects to a real MdmService instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The first idle lets the activity finish its start-up work before the drawer item is
        // chosen. The second lets the fragment transaction commit before the fragment is looked
        // up.
        idle()
        activity.onNavigationItemSelected(activity.binding.mNavigationView.menu.findItem(R.id.nav_settings))
        idle()
        // The cast fails the test if frag_content holds some other fragment.
        return activity.supportFragmentManager.findFragmentById(R.id.frag_content) as SettingsFragment
    }

    @Test
    fun settingsChangedOnTheScreenAreStoredAndReadByTheApp() {
        val fragment = settingsScreen()
        val card = fragment.getBinding().firstItem
        // the stored order (none yet: ascending) is shown
        assertTrue(card.sortAscButton.isChecked)

        // The tunnel and train-length boxes are clicked once each, turning them on. The ETCS box
        // is checked in code first, so its click turns it off and false is stored.
        // alternativeModeButton stores text_size 1.
        card.sortDescButton.performClick()
        card.setTunnelBox.performClick()
        card.setTrainLengthBox.performClick()
        card.setEtcsActiveBox.isChecked = true
        card.setEtcsActiveBox.performClick()
        card.alternativeModeButton.performClick()
        idle()

        // read back as the timetable reads them
        assertEquals(DetailCallbacks.DSC, SortSettings(app).getSortMode())
        // The defaults passed to getBoolean are the opposite of the expected value, so each check
        // passes only if the value was really written.
        assertTrue(prefs.getBoolean("stg_tunnels", false))
        assertTrue(prefs.getBoolean("train_length", false))
        assertEquals(false, prefs.getBoolean("allow_etcs", true))
        assertEquals(1, prefs.getInt("text_size", 0))

        // the automatic day/night switch: the card's time buttons follow it
        val dayNight = fragment.getBinding().fifthItem
        // With the auto switch off, the day button reads "Vypnuto". Once it is on, the button
        // reads "Nastavit" and the night button is enabled.
        assertEquals("Vypnuto", dayNight.dayTimeButton.text.toString())
        dayNight.autoSwitch.performClick()
        idle()
        assertTrue(NightModeManager(app).isAutoEnabled)
        assertEquals("Nastavit", dayNight.dayTimeButton.text.toString())
        assertTrue(dayNight.nightTimeButton.isEnabled)

        // the night-time button: the time chosen in the picker is the night mode's switch time
        fragment.getBinding().fifthItem.nightTimeButton.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The chosen 21:30 is kept as minutes since midnight: 21 * 60 + 30 = 1290.
        picker.updateTime(21, 30)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(21 * 60 + 30, NightModeManager(app).nightTime)
        assertTrue(fragment.getBinding().fifthItem.nightTimeText.text.contains("21:30"))
    }

    @Test
    fun theThemeButtonSwitchesNightMode() {
        // J13 from the settings: the theme button switches the main screen's night mode by hand
        val fragment = settingsScreen()
        // Read before the click, so the test works from whichever mode is current; the button has
        // to flip it and set night_mode_change_man.
        val wasNight = NightModeManager(app).isNightModeOn
        fragment.getBinding().fifthItem.themeButton.performClick()
        idle()
        assertEquals(!wasNight, NightModeManager(app).isNightModeOn)
        assertTrue(prefs.getBoolean("night_mode_change_man", false))
    }

    @Test
    fun storedTimetablesAreDeletedFromTheScreen() {
        // the app has run here before (its one-time wipe of stored files is done)
        prefs.edit().putBoolean("database_cleaned_8", true).commit()
        val db = DatabaseInstance.getInstance(app)
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                    "PA-1", System.currentTimeMillis(), null, "<xml/>", false, 1L, 1L), false)
        }
        val fragment = settingsScreen()
        // the screen counts the stored timetables in the background
        repeat(500) { if (!fragment.viewModel.hasData()) { idle(); Thread.sleep(10) } }

        assertTrue(fragment.viewModel.hasData())
        fragment.getBinding().firstItem.eraseHistoryButton.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Up to 300 passes, about three seconds, waiting for the timetable table to empty.
        repeat(300) {
            if (runBlocking { db.fileXMLDao.getAll() }.isNotEmpty()) { idle(); Thread.sleep(10) }
        }
        assertTrue(runBlocking { db.fileXMLDao.getAll() }.isEmpty())
        // Exactly one quittanceDelete call reached the backend.
        assertEquals(1, backend.calls.count { it.contains("quittanceDelete") })
        // and the screen says so
        repeat(100) { if ((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE) != null) { idle(); Thread.sleep(10) } }
        assertEquals("Uložené záznamy odstraněny",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theLogOutButtonSignsOutAndReturnsToTheLauncher() {
        val fragment = settingsScreen()
        val activity = fragment.requireActivity()
        fragment.getBinding().secondItem.actionButton.performClick()
        // The launcher starts after the log-out work, so this waits up to about 100 passes.
        // peekNextStartedActivity only looks at the intent, while nextStartedActivity below takes
        // it.
        repeat(100) { if (shadowOf(activity).peekNextStartedActivity() == null) { idle(); Thread.sleep(10) } }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LaunchActivityHV::class.java.name, next.component!!.className)
        // The launcher intent carries EXIT set to true, and the settings' own activity is
        // finishing.
        assertTrue(next.getBooleanExtra("EXIT", false))
        assertTrue(activity.isFinishing)
        // the stored sign-in is gone
        val users = graph.userRepoProvider.get()
        // The stored users are removed in the background, so this polls up to 100 times before
        // checking.
        repeat(100) { if (runBlocking { users.getAllUsers() }.isNotEmpty()) { idle(); Thread.sleep(10) } }
        assertTrue(runBlocking { users.getAllUsers() }.isEmpty())
    }

    @Test
    fun theScreenShowsEachStoredSettingAndKeepsWhatIsChosen() {
        // J21: what is stored (under the keys the app's readers use) is what the screen shows
        prefs.edit().putBoolean("night_mode_default", true).putBoolean("merge_row", true)
            .putBoolean("allow_gps_delay", true).putBoolean("allow_etcs", false).putBoolean("stg_tunnels", true)
            .putBoolean("train_length", true).putInt("start_auto_mode", 1).putBoolean("stg_navestidla_vz", false)
            .putBoolean("stg_navestidla_radiospojeni", false).commit()
        val fragment = settingsScreen()
        idle()
        val card = fragment.getBinding().firstItem
        val signals = fragment.getBinding().thirdItem
        assertTrue(fragment.getBinding().fifthItem.nightSwitch.isChecked)
        assertTrue(card.mergeRowsBox.isChecked)
        assertFalse(card.searchHistoryBox.isChecked)
        assertFalse(card.highlightDepartureBox.isChecked)
        assertTrue(card.setGarteTorBox.isChecked)
        assertFalse(card.setEtcsActiveBox.isChecked)
        assertTrue(card.setTunnelBox.isChecked)
        assertTrue(card.setTrainLengthBox.isChecked)
        // A stored start_auto_mode of 1 selects spinner position 1.
        assertEquals(1, card.appChooseModeSpinner.selectedItemPosition)
        assertTrue(signals.rbDisplayNavestidlaVzNo.isChecked)
        assertTrue(signals.rbDisplayNavestidlaRadiospojeniNo.isChecked)
        assertTrue(signals.rbDisplayNavestidlaProElektrProvYes.isChecked)
        assertTrue(signals.rbDisplayNavestidlaRizeniDopravyYes.isChecked)
        assertTrue(signals.protismerneNavestidloYesButton.isChecked)
        // showing them stored nothing else: the start mode a timetable opens in is still the chosen one
        assertEquals(1, StartModeSettings(app).getStartMode())
        // The default is true again, so this confirms that showing the screen did not write
        // allow_etcs back.
        assertFalse(prefs.getBoolean("allow_etcs", true))

        // what is chosen on the screen is stored under the readers' keys
        card.setEtcsActiveBox.performClick()
        card.highlightDepartureBox.performClick()
        // Spinner position 2 is stored as start mode 2.
        card.appChooseModeSpinner.setSelection(2)
        signals.rbDisplayNavestidlaVzYes.performClick()
        signals.rbDisplayNavestidlaProElektrProvNo.performClick()
        signals.rbDisplayNavestidlaRizeniDopravyNo.performClick()
        signals.protismerneNavestidloNoButton.performClick()
        signals.diagnostikaNoButton.performClick()
        idle()
        assertTrue(prefs.getBoolean("allow_etcs", false))
        assertTrue(prefs.getBoolean("highlight_departure", false))
        assertEquals(2, StartModeSettings(app).getStartMode())
        assertTrue(prefs.getBoolean("stg_navestidla_vz", false))
        assertFalse(prefs.getBoolean("stg_navestidla_pro_elektricky_provoz", true))
        assertFalse(prefs.getBoolean("stg_navestidla_rizeni_dopravy", true))
        assertFalse(prefs.getBoolean("stg_navestidla_protismerna", true))
        // The radio-link signal buttons are not touched, so this still reads the false stored
        // before the screen opened.
        assertFalse(prefs.getBoolean("stg_navestidla_radiospojeni", true))
        // diagnostikaNoButton stores false.
        assertFalse(prefs.getBoolean("stg_diagnostika", true))

        // the screen drawn again (the device turned) shows the choices, and stores nothing back
        controller!!.recreate()
        idle()
        // Looked up again because recreate replaces the activity and its fragment; the old binding
        // no longer backs the visible screen.
        val again = controller!!.get().supportFragmentManager.findFragmentById(R.id.frag_content) as SettingsFragment
        assertTrue(again.getBinding().firstItem.setEtcsActiveBox.isChecked)
        assertTrue(again.getBinding().firstItem.highlightDepartureBox.isChecked)
        assertEquals(2, again.getBinding().firstItem.appChooseModeSpinner.selectedItemPosition)
        assertTrue(again.getBinding().thirdItem.rbDisplayNavestidlaVzYes.isChecked)
        // Rebinding after recreate left the stored choices as they were.
        assertTrue(prefs.getBoolean("allow_etcs", false))
        assertEquals(2, StartModeSettings(app).getStartMode())
    }

    @Test
    fun aRefusedDeleteKeepsTheTimetablesAndSaysSo() {
        // Marks the one-time wipe as done, so the timetable saved next is still there when the
        // screen opens.
        prefs.edit().putBoolean("database_cleaned_8", true).commit()
        val db = DatabaseInstance.getInstance(app)
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"),
                    "PA-1", System.currentTimeMillis(), null, "<xml/>", false, 1L, 1L), false)
        }
        val fragment = settingsScreen()
        repeat(500) { if (!fragment.viewModel.hasData()) { idle(); Thread.sleep(10) } }
        // the server no longer knows the signed-in driver: it refuses the delete
        backend.users.clear()
        fragment.getBinding().firstItem.eraseHistoryButton.performClick()
        idle()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Compared by identity: the loop ends once a dialog other than the question is the latest
        // one.
        repeat(300) { if (ShadowDialog.getLatestDialog() === question) { idle(); Thread.sleep(10) } }
        assertEquals("Nepodařilo se odstranit záznamy",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The refused delete left the timetable stored under its name.
        assertEquals(listOf("TR-1234.xml"), runBlocking { db.fileXMLDao.getAll() }.map { it.name })
    }
}
