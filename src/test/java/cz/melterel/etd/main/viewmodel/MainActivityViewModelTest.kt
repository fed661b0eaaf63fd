package cz.melterel.etd.main.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import cz.melterel.etd.AppComponent
import cz.melterel.etd.CrashHandler
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.UserEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase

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
        graph.userRepoProvider.get().insertUser(UserEntity(user.sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = user.login; jwtToken = backend.token(user)
        })
        val session = graph.sessionManagerProvider.get()
        repeat(100) { if (session.jwtToken.isEmpty()) delay(20) }
        MainActivityViewModel(app, AppDatabaseOpenHelperFactory(app, 0), graph.etdRepoProvider.get(),
            graph.providesApplicationDatabaseProvider.get(), graph.spoRemoteRepositoryProvider.get(),
            CrashHandler(app, graph.providesETDRepositoryProvider.get()))
    }

    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun logoutForgetsTheDriver() {
        val vm = signedInViewModel()
        until { vm.userInfo.value != null }

        runBlocking { vm.logout() }
        assertTrue(runBlocking { graph.userRepoProvider.get().getAllUsers() }.isEmpty())
    }
}
