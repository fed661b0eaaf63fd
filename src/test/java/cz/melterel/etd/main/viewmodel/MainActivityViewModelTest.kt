/*
 * Signs the backend's first user in through the app's DI graph and builds MainActivityViewModel
 * from that graph with mainActivityViewModel. After waiting for the view model to load the user,
 * it calls logout and checks that the graph's UserRepo holds no users. The backend is started per
 * test instance and closed with the database in tearDown.
 */
package cz.melterel.etd.main.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase
import testing.signIn

/**
 * J06: the main screen's view model, built as the DI graph builds it (SwitchingProvider id 17),
 * logs the signed-in driver out.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val backend = Backend().start()
    private val user = backend.users[0]

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    private fun signedInViewModel(): MainActivityViewModel = runBlocking {
        signIn(graph, backend, user)
        mainActivityViewModel(app, graph)
    }

    /**
     * Up to 300 rounds of draining the main looper and sleeping 20 ms, about 6 s. On timeout it
     * returns silently, so the assertions that follow report the failure.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun logoutForgetsTheDriver() {
        val vm = signedInViewModel()
        // Waits for userInfo, so logout runs against a loaded, signed-in user.
        until { vm.userInfo.value != null }

        runBlocking { vm.logout() }
        // Reads through the graph's UserRepo, which uses the same database the view model cleared.
        assertTrue(runBlocking { graph.userRepoProvider.get().getAllUsers() }.isEmpty())
    }
}
