/*
 * Starts MainActivity on an sw600dp configuration against a stub backend, after signing in,
 * installing and verifying the management app, and binding MdmService. It checks that the search
 * fragment received the tablet binding classes. It then marks the shared view model connected,
 * types a train number, clicks search and polls the main looper until the adapter lists the
 * backend's train.
 */
package app.databinding

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import app.registration.RegistrationController
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.signIn

/**
 * J15 on a tablet: MainActivity's search screen builds its sw500dp layout (TrainInfoBinding2, with
 * the sw500dp IS card CardHeaderBinding) through DataBinderMapperImpl, and a train number searched
 * online finds the backend's activated train.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], qualifiers = "sw600dp")
class TabletSearchScreenTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val backend = Backend().start()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        backend.close()
        closeDatabase()
        // RegistrationController.instance is a static singleton, reset both before and after the
        // test so that no state carries over into other tests.
        RegistrationController.instance = null
    }

    @Test
    fun theTabletSearchScreenFindsATrain() {
        RegistrationController.instance = null
        runBlocking { signIn(graph, backend) }
        ManagementApp().install(app).verify()
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        // Robolectric hands this service's binder to any bindService call for the MdmService
        // intent, since no real service is started in tests.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = screen!!.get().supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment

        assertTrue(fragment.binding is TrainInfoBinding2)
        assertTrue(fragment.binding.headerBinding is CardHeaderBinding)
        (fragment.activity as MainActivity).sharedViewModel.setConnected(true)
        fragment.binding.etSearchTrain.setText("1234")
        fragment.binding.btnSearchTrain.performClick()
        var found = false
        // Polls up to 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper each
        // round so that results posted from background work reach the adapter.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            found = fragment.adapter.trains.isNotEmpty()
            if (found) break
            Thread.sleep(20)
        }
        assertTrue(found)
        assertEquals(listOf(1234), fragment.adapter.trains.map { it.number })
    }
}
