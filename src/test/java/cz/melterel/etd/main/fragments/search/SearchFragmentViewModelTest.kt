package cz.melterel.etd.main.fragments.search

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.evmerio.TrainInfo
import app.registration2.PreferencesHolder
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response.TrainIdent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase
import testing.signIn

/**
 * J15: online, a train is found among the backend's activated trains; offline, among the stored
 * timetables, and an unknown number finds none.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    private val backend = Backend().start()

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    private fun found(vm: SearchFragmentViewModel): List<TrainInfo>? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.uiState.networkResults.value as? NetworkResult.Success<*>)?.let { @Suppress("UNCHECKED_CAST") return it.data as List<TrainInfo> }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun onlineAndOfflineSearch() {
        val db = graph.providesApplicationDatabaseProvider.get()
        val user = backend.users[0]
        runBlocking {
            signIn(graph, backend, user)
            db.fileDao.insertFile(FileEntity(null, "TJR_1234.pdf",
                TrainIdent(1234, "Os", null, null, null, 0L, Long.MAX_VALUE, null, "PA1234"), "PA1234", System.currentTimeMillis(), null, null))
        }
        // built as SwitchingProvider id 43 builds it
        val vm = SearchFragmentViewModel(app, db, PreferencesHolder(app), graph.providesCompanyRepositoryProvider.get(),
            graph.providesSettingsRepositoryProvider.get(), graph.providesHvHistoryRepositoryProvider.get(),
            graph.providesFileDaoProvider.get(), graph.providesETDRepositoryProvider.get())

        vm.downloadTrain(1234)
        val online = found(vm)!!
        assertEquals(listOf(1234), online.map { it.number })
        assertEquals("Praha hl.n.", online[0].via)
        assertTrue(backend.calls.contains("GET /LOG/Activation_cloud"))

        vm.search(1234)
        assertEquals(listOf("TJR_1234.pdf"), found(vm)!!.map { it.fileName })
        assertEquals(DownloadStatus.DONE, vm.uiState.stationsLive.value)

        vm.search(4321)
        assertEquals(emptyList<TrainInfo>(), found(vm))
        // the stored-files collection runs until the view model is cleared
        vm.viewModelScope.cancel()
    }
}
