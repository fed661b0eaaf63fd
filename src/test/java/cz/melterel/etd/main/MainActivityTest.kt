package cz.melterel.etd.main

import android.view.View
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import app.search.searchLabel
import app.search.groupResult
import app.search.primaryButton
import app.search.etSearch
import app.search.SearchTabAFragment
import admin.AdminSearchFragment
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.about.AboutFragment
import app.evmerio.Connectivity
import app.help.HelpFragment
import app.references.ReferencesFragment
import app.search.SearchTabBFragment
import app.spo.ui2.SpoUiUtils
import app.settings3.SettingsFragment
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.pa.ui.PaIdentAdapter
import app.pa.ui.PaIdentViewHolder
import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.tables.NotificationResult
import androidx.fragment.app.DialogFragment
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity
import testing.waitFor
import app.main3.SoundVolumeDialogFragment
import app.mdm.MdmService
import app.registration.RegistrationController
import app.ui.callbacks2.SearchFragment
import app.ui.callbacks2.AdminClickListener
import app.email.BugReportFragment
import app.email.ChooseScreenshotsAction
import app.email.EmailOverviewAction
import app.email.ScreenshotsReviewAction
import app.email.SearchAction
import com.google.gson.JsonObject
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.ZobAcqEntity
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity
import java.time.Duration
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.firebase.CloudMessaging
import kotlinx.coroutines.delay
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.disposeCompositions
import testing.signIn
import ui.brake.TrainBrakeAdapter

/**
 * The main screen from its start, as the post-login screen opens it: J12 (drawer items and the
 * Back key across its screens), J05/J08 (the security session that the device management reports
 * through the MDM bind, and the warning when it ends), J25/J14 (the records left unsent go out once at
 * the start; the network callback: the search goes offline, and the network's return resends), J18's
 * error path (a PDF timetable that cannot be downloaded is reported), J17/J31 (a D3 train found by the
 * search registers the driver, or the watcher, again after the timetable) and J20 (the admin item, for auditors only, and its searches of ZOB acquaintances by train and by
 * driver).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class MainActivityTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val management = ManagementApp().install(app)
    private val prefs = app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.let { disposeCompositions(it.get().window.decorView) }
        controller?.pause()?.stop()?.destroy()
        backend.close()
        closeDatabase()
        RegistrationController.instance = null
    }

    private fun start(): MainActivity {
        // a registration that an earlier test left in the singleton would make the next one ask for a retry
        RegistrationController.instance = null
        runBlocking { signIn(graph, backend) }
        // What Android does for the screen's bindService(BIND_AUTO_CREATE): creates MdmService and hands over its binder.
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun MainActivity.shown(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.frag_content)
    }

    private fun MainActivity.choose(item: Int) {
        onNavigationItemSelected(binding.mNavigationView.menu.findItem(item))
    }

    private fun MainActivity.back() = assertTrue(onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

    @Test
    fun drawerItemsOpenTheirScreensAndBackLeadsToTheSearch() {
        val activity = start()
        assertTrue(activity.shown() is SearchFragment)

        activity.choose(R.id.nav_help)
        assertTrue(activity.shown() is HelpFragment)
        assertEquals("Nápověda", activity.mainViewModel.title)
        activity.back()
        assertTrue(activity.shown() is SearchFragment)
        assertEquals("Jízdní řády", activity.mainViewModel.title)

        activity.choose(R.id.nav_settings)
        assertTrue(activity.shown() is SettingsFragment)
        activity.choose(R.id.nav_about)
        assertTrue(activity.shown() is AboutFragment)
        activity.choose(R.id.nav_references)
        assertTrue(activity.shown() is ReferencesFragment)
        assertEquals("Odkazy", activity.mainViewModel.title)
        activity.back()
        assertTrue(activity.shown() is SearchFragment)

        activity.choose(R.id.nav_admin)
        val admin = activity.shown() as AdminSearchFragment
        assertEquals("Seznámení se ZOB", activity.mainViewModel.title)
        // On the second tab Back first returns to the first one, then to the search.
        admin.tabLayout.getTabAt(1)!!.select()
        activity.back()
        assertEquals(0, admin.tabLayout.selectedTabPosition)
        activity.back()
        assertTrue(activity.shown() is SearchFragment)

        // An open drawer closes first; the search stays.
        activity.binding.mDrawer.openDrawer(GravityCompat.START)
        shadowOf(Looper.getMainLooper()).idle()
        activity.back()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.mDrawer.isDrawerOpen(GravityCompat.START))
        assertTrue(activity.shown() is SearchFragment)
        assertFalse(activity.isFinishing)
        // other keys are left to the window: the volume keys set the volume
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun theDrawerShowsTheSignedInUser() {
        val menu = start().binding.mNavigationView.menu
        // CallbackAdapter kind 9 observes the user that the view model loaded (the stored user has no name)
        assertEquals(" (${backend.users[0].sapId})", menu.findItem(R.id.userData).title.toString())
        assertTrue(menu.findItem(R.id.versionNumber).title!!.startsWith("\t \t \tverze: "))
    }

    @Test
    fun backStepsThroughTheBugReportBeforeTheSearch() {
        val activity = start()
        val search = activity.shown() as SearchFragment
        // the search screen's screenshots card (AdminClickListener kind 0)
        AdminClickListener(search, 0).onClick(null)
        val report = activity.shown() as BugReportFragment
        assertEquals("Hlášení chyb", activity.mainViewModel.title)
        report.viewModel.navigate(SearchAction.FORWARD)
        report.viewModel.navigate(SearchAction.FORWARD)
        assertEquals(EmailOverviewAction.EMAIL_OVERVIEW, report.viewModel.stepState.value)

        activity.back()
        assertEquals(ScreenshotsReviewAction, report.viewModel.stepState.value)
        activity.back()
        assertEquals(ChooseScreenshotsAction.CHOOSE_SCREENSHOTS, report.viewModel.stepState.value)
        assertTrue(activity.shown() is BugReportFragment)
        disposeCompositions(report.view)
        activity.back()
        assertTrue(activity.shown() is SearchFragment)
    }

    @Test
    fun theAdminItemIsForAuditorsOnly() {
        prefs.edit().putBoolean("isAuditor", false).commit()
        assertNull(start().binding.mNavigationView.menu.findItem(R.id.nav_admin))
    }

    @Test
    fun anAuditorFindsTheAcquaintancesOfADriverOnTheAdminTab() {
        backend.acquaintances.add(JsonObject().apply {
            addProperty("id", 501L); addProperty("driver_ic", "Novak"); addProperty("rensatorTime", "2025-09-01T07:45:00")
        })
        val activity = start()
        activity.choose(R.id.nav_admin)
        val admin = activity.shown() as AdminSearchFragment
        admin.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // the first commit's tab A (fragment_tab_a): the log-server id, then its search button
        val byUser = admin.adapter.fragments[1] as SearchTabAFragment
        val form = byUser.binding!!
        form.etSearch.setText("novak")
        form.primaryButton.performClick()
        val result = byUser.viewModel.userController.result
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value is SearchResult.Success<*>) break
            Thread.sleep(20)
        }
        val found = (result.value as SearchResult.Success<*>).data as ZobAcquaintanceData
        assertEquals(1, found.trainBrakes.size)
        assertEquals(View.VISIBLE, form.groupResult.visibility)
        assertEquals(1, form.recyclerView.adapter!!.itemCount)
        assertEquals("LogServer ID: novak", form.searchLabel.text.toString())
    }

    @Test
    fun anAuditorFindsTheAcquaintancesOfATrainOnTheAdminTab() {
        backend.acquaintances.add(JsonObject().apply {
            addProperty("id", 501L); addProperty("driver_ic", "Novak"); addProperty("rensatorTime", "2025-09-01T07:45:00")
        })
        val activity = start()
        activity.choose(R.id.nav_admin)
        val admin = activity.shown() as AdminSearchFragment
        val byTrain = admin.adapter.fragments[0] as SearchTabBFragment
        val form = byTrain.binding!!
        // the drawer's selection dated the search today
        assertEquals(SpoUiUtils.formatDate(Date()), form.etDate.text.toString())

        val result = byTrain.viewModel.roleController.result
        fun search(number: String) {
            val before = result.value
            form.etSearch.setText(number)
            form.buttonFirst.performClick()
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (result.value !== before && result.value != SearchResult.Loading) break
                Thread.sleep(20)
            }
        }
        // the day to search: the date field opens a picker
        form.etDate.performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, Calendar.SEPTEMBER, 1)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01.09.2025", form.etDate.text.toString())

        search("1234")
        assertEquals("01.09.2025", SpoUiUtils.formatDate(byTrain.viewModel.roleController.input.value!!.dateStart))
        val trains = form.recyclerResults.adapter as TrainBrakeAdapter
        assertEquals(1, trains.itemCount)
        val row = trains.createViewHolder(form.recyclerResults, 0).also { trains.bindViewHolder(it, 0) }
        assertEquals("1234", row.binding.titleView.text.toString())

        // an unknown train: the reason in the error line; "Hledat znovu" empties the form
        search("999")
        assertTrue(form.tvError.text.toString(), form.tvError.text.startsWith("Nebyl nalezen žádný záznam pro vlak 999"))
        form.buttonThird.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", form.etSearch.text.toString())
        assertEquals(SearchResult.Empty, result.value)
    }

    @Test
    fun theAdminTrainTabSearchesOnlyOnline() {
        val activity = start()
        activity.choose(R.id.nav_admin)
        val admin = activity.shown() as AdminSearchFragment
        val form = (admin.adapter.fragments[0] as SearchTabBFragment).binding!!
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val callback = shadowOf(manager).networkCallbacks.single()
        callback.onLost(manager.activeNetwork!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, form.textNotFound.visibility)
        assertFalse(form.buttonFirst.isEnabled)
        callback.onAvailable(manager.activeNetwork!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, form.textNotFound.visibility)
        assertTrue(form.buttonFirst.isEnabled)
        assertEquals(View.VISIBLE, form.errorInclude.btnRefresh.visibility)
    }

    @Test
    fun pendingRecordsGoOutOnceAtTheStartTheSearchGoesOfflineAndTheNetworksReturnResends() {
        // J25: a record of each kind was left unsent by an earlier run
        val db = DatabaseInstance.getInstance(app)
        runBlocking(Dispatchers.IO) {
            db.zobAcqDao.insert(ZobAcqEntity(null, 501, 1_756_700_000_000))
            db.spoRecordDao.insertItems(listOf(SPORecordEntity(name = "7/1", timestamp = 1_756_700_000_000)))
            db.bugReportDao.insertBugReportWithFiles(BugReportDTO("novak@example.org", listOf(Attachment("aGVsbG8=", "screenshot_1.png", "image/png")), listOf("header")))
            db.notificationResultDao.insertNotificationResult(NotificationResult(null, backend.users[0].sapId, "tab", "TJR_1234.xml",
                1L, 14.42, 50.08, "Praha hl.n.", 1_756_700_000_000, true, true))
        }
        val activity = start()
        fun queued() = runBlocking(Dispatchers.IO) {
            db.zobAcqDao.getAll().size + db.spoRecordDao.getAllItems().size + db.bugReportDao.getAllBugReportDTOs().size + db.notificationResultDao.getAll().size
        }
        waitFor(500) { queued() == 0 }
        // a while longer: nothing goes out twice
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf(501L), backend.acquaintances.map { it.get("id").asLong })
        assertEquals(1, backend.calls.count { it.startsWith("POST /core/api/v1/spo/acquaintance") && !it.endsWith("/check") })
        assertEquals(mapOf("7/1" to 1_756_700_000_000), backend.spoAcquaintances.toMap())
        assertTrue(backend.bugReports.single().toString().contains("novak@example.org"))
        assertEquals(listOf("Praha hl.n."), backend.quittances.map { it.get("stationName").asString })

        // J14: the search goes offline with the network; an acquaintance made meanwhile waits
        val search = activity.shown() as SearchFragment
        assertEquals(activity.getString(R.string.search_2), search.binding.btnSearchTrain.text.toString())
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        callback.onLost(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.search_offline), search.binding.btnSearchTrain.text.toString())
        runBlocking(Dispatchers.IO) { db.zobAcqDao.insert(ZobAcqEntity(null, 501, 1_756_700_000_000)) }

        // the network's return sends it
        callback.onAvailable(network)
        waitFor(250) { queued() == 0 }
        assertEquals(activity.getString(R.string.search_2), search.binding.btnSearchTrain.text.toString())
        assertEquals(listOf(501L, 501L), backend.acquaintances.map { it.get("id").asLong })
    }

    @Test
    fun aPdfTimetableThatCannotBeDownloadedIsReported() {
        val activity = start()
        val search = runBlocking { graph.providesETDRepositoryProvider.get().sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        // J18's download (the route's PDF button) for a route that the timetable system does not know
        activity.downloadPdfFromIs(search.getTrains(1234)[0], "PA/1154/9999/20250901")
        var dialog: android.app.AlertDialog? = null
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog != null) break
            Thread.sleep(20)
        }
        assertTrue(dialog!!.isShowing)
        assertEquals("Jizdní řád nenalezen", shadowOf(dialog).message.toString())
    }

    /** J18/J64: the downloaded PDF timetable opens online with its download's timetable request (ActivityObserver). */
    @Test
    fun aDownloadedPdfTimetableOpensOnlineWithItsRequest() {
        val activity = start()
        val search = runBlocking { graph.providesETDRepositoryProvider.get().sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        activity.downloadPdfFromIs(search.getTrains(1234)[0], search.activations[0].pathID!!)
        var opened: Intent? = null
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(activity).nextStartedActivity
            if (opened != null) break
            Thread.sleep(20)
        }
        assertEquals(cz.melterel.etd.pdfactivity.PDFActivity::class.java.name, opened!!.component!!.className)
        assertEquals("TJR_1234.pdf", opened.getStringExtra("filename"))
        assertEquals(Connectivity.ONLINE, opened.getSerializableExtra("connectivity"))
        assertEquals("TJR_1234.pdf", opened.getParcelableExtra("ttp_request", cz.melterel.etd.model.network2.requests.TTPRequestFilePart::class.java)!!.fileUrl)
    }

    /**
     * The driver searches the stand-in's D3 train 1234 online and taps its first route's integrated
     * timetable button (enriched data), goes on past the speedometer's choice: the main screen asks
     * whether to register on the train.
     */
    private fun MainActivity.askToRegister(): AlertDialog {
        val search = shown() as SearchFragment
        val routes = search.binding.cardTrainInfoRoutes.paIdentsList
        val shownRoutes = routes.adapter
        sharedViewModel.setConnected(true)
        search.binding.btnSearchAgain.performClick()
        search.binding.etSearchTrain.setText("1234")
        search.binding.btnSearchTrain.performClick()
        // the found train's card gets a new list of its routes
        waitFor(500) { routes.adapter !== shownRoutes && (routes.adapter?.itemCount ?: 0) > 0 }
        routes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        routes.layout(0, 0, 1080, routes.measuredHeight)
        // the route buttons wait 2 s between taps, on the screen's clock
        (routes.adapter as PaIdentAdapter).lastClickTime = 0
        (routes.findViewHolderForAdapterPosition(0) as PaIdentViewHolder).btnXmlIntegrated.performClick()
        val text = "Chcete se zároveň s otevřením TJŘ vlaku 1234 na tento vlak přihlásit?"
        fun question() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
        }
        waitFor(500) {
            (supportFragmentManager.findFragmentByTag("DialogChooseSpeedometer") as? DialogFragment)?.view
                ?.findViewById<Button>(R.id.btn_back_speedometer_dialog)?.performClick()
            question() != null
        }
        return question()!!
    }

    private fun MainActivity.nextStarted(): Intent? {
        var started: Intent? = null
        waitFor(500) { started = shadowOf(this).nextStartedActivity; started != null }
        return started
    }

    /**
     * J17 from the search result: the D3 train's question, the driver confirms, the registration waits
     * for the sound volume above 10 %, the stand-in holds it and the timetable opens; after the return
     * from the timetable the main screen registers again.
     */
    @Test
    fun aD3TrainFromTheSearchRegistersTheDriverAgainAfterTheTimetable() {
        val activity = start()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        activity.askToRegister().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sound = activity.supportFragmentManager.findFragmentByTag("DIALOG_SOUND") as SoundVolumeDialogFragment
        sound.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sound.isAdded)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        sound.btnConfirm.performClick()
        val timetable = activity.nextStarted()!!
        assertFalse(sound.isAdded)
        val registration = backend.registrations.values.single()
        assertEquals("1234", registration.trainNumber)
        assertFalse(registration.watcher)
        assertEquals(XMLIntegratedTTPActivity::class.java.name, timetable.component!!.className)

        // the timetable runs (its view model takes the registration's results), and the driver leaves it
        val xml = Robolectric.buildActivity(XMLIntegratedTTPActivity::class.java, timetable).setup()
        @Suppress("DEPRECATION") xml.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        shadowOf(activity).receiveResult(timetable, Activity.RESULT_OK, shadowOf(xml.get()).resultIntent)
        xml.pause().stop().destroy()

        // Back on the main screen, which takes the results again: the next registration goes out and
        // opens the timetable (should the device still hold the first, it asks for a retry in a dialog).
        val sent = backend.calls.count { it == "POST /LOG/SendRegistration_cloud" }
        var again: Intent? = null
        for (attempt in 0 until 2) {
            activity.askToRegister().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor(500) {
                again = shadowOf(activity).nextStartedActivity
                again != null || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
            }
            if (again != null) break
            assertEquals("Chyba. Opakujte registraci", ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() })
            ShadowAlertDialog.getLatestAlertDialog().dismiss()
        }
        assertEquals(XMLIntegratedTTPActivity::class.java.name, again!!.component!!.className)
        assertEquals(sent + 1, backend.calls.count { it == "POST /LOG/SendRegistration_cloud" })
        assertEquals("1234", backend.registrations.values.last().trainNumber)
    }

    /** J31: the question's "Ne" registers a watcher and opens the timetable watch-only. */
    @Test
    fun aCinemaLogInFromTheQuestionOpensTheTimetableWatchOnly() {
        val activity = start()
        activity.askToRegister().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val timetable = activity.nextStarted()!!
        assertTrue(backend.registrations.values.single().watcher)
        assertTrue(androidx.core.content.IntentCompat.getParcelableExtra(timetable, extensions.EXTRA_INTENT_XML_DATA, cz.melterel.etd.xmlttp.model.IntentXmlData::class.java)!!.cinemaStatus)
    }

    @Test
    fun theMdmSessionIsKeptAndItsEndWarnsTheDriver() {
        // the management app verified the driver almost 8 hours ago: the session ends in a minute
        val verifiedAt = System.currentTimeMillis() - 8 * 3_600_000L + 60_000
        management.verify(verifiedAt)
        start()
        // J08: the MDM bind keeps the management app's session end where the main screen reads it
        assertEquals(verifiedAt + 8 * 3_600_000L, prefs.getLong("session_exp_time", -1))

        // J05: when it passes, the driver is told
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Skončila platnost bezpečnostního ověření", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSessionThatEndedBeforeTheStartOrIsRevokedWarnsTheDriver() {
        val message = "Skončila platnost bezpečnostního ověření"
        fun warned() = (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message))?.text?.toString() == message
        // J05: a session that the management app ended before the main screen started
        management.verify(System.currentTimeMillis() - 9 * 3_600_000L)
        prefs.edit().putLong("session_exp_time", management.sessionExpiry!!).apply()
        start()
        assertTrue(warned())
        ShadowDialog.getLatestDialog().dismiss()

        // J08: the management console revokes a running session while the screen is open
        management.verify()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(warned())
        management.revoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(warned())
    }

    @Test
    fun withNoManagementSessionTheSearchGoesOut() {
        // J08: the management app holds no session (-1): nothing has ended, so the search is sent
        val activity = start()
        val search = activity.shown() as SearchFragment
        activity.sharedViewModel.setConnected(true)
        search.binding.etSearchTrain.setText("1234")
        search.binding.btnSearchTrain.performClick()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("GET /LOG/Activation_cloud" in backend.calls) break
            Thread.sleep(20)
        }
        assertEquals(-1L, prefs.getLong("session_exp_time", 0))
        assertTrue("GET /LOG/Activation_cloud" in backend.calls)
    }

    @Test
    fun theMainScreenKeepsTheDeviceTokenWithTheUser() = runBlocking {
        // J07: the token comes before the user, so the push service's onNewToken has no one to keep it with
        val token = CloudMessaging.deviceToken(app)
        delay(500)
        start()
        val users = graph.userRepoProvider.get()
        repeat(100) { if (users.getUser()?.firebaseToken == null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        assertEquals(token, users.getUser()?.firebaseToken)
    }

    @Test
    fun theMainScreenSchedulesTheResendOfSpoConfirmations() {
        // J25: WorkManager builds AutomaticSPOWorker through the app's worker factory
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).setExecutor(SynchronousExecutor()).build())
        start()
        // a confirmation made after the screen's own send waits for the worker
        val dao = DatabaseInstance.getInstance(app).spoRecordDao
        runBlocking(Dispatchers.IO) { dao.insertItems(listOf(SPORecordEntity(name = "7/1", timestamp = 1_756_700_000_000))) }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AutomaticSPOWorker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(work.id); setInitialDelayMet(work.id) }
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backend.spoAcquaintances.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(mapOf("7/1" to 1_756_700_000_000), backend.spoAcquaintances.toMap())
    }
}
