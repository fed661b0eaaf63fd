package cz.melterel.etd.norravex.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase
import testing.signIn

/** J27: the NorraVex screen's view model, built as the DI graph builds it, fetches the dials (vehicle series) it offers. */
@RunWith(RobolectricTestRunner::class)
class NorraVexViewModelTest {
    private val graph = ApplicationProvider.getApplicationContext<EtdApp>().generatedComponent() as AppComponent
    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    @Test
    fun dialsComeFromTheServer() {
        val user = backend.users[0]
        runBlocking {
            signIn(graph, backend, user)
        }
        // as SwitchingProvider id 22 builds it; the fetch starts at construction
        val vm = NorraVexViewModel(graph.safeApiCallProvider.get(), graph.dialsRepoProvider.get())

        repeat(200) { if (vm.vdHolder.results.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(backend.dials.toList(), vm.vdHolder.results.value)
    }
}
