/*
 * Builds DialSyncViewModel from the app's graph on a CoroutineScope the test owns. sync runs it
 * and joins every child coroutine it launched, so the stored code lists can be read back
 * afterwards. Before syncing, the test stores a signed-in user and waits until the graph's
 * SessionManager has its token. Running sync twice, it checks that the HV and SR70 tables match
 * the backend's data and that the second run made no further code-list requests.
 */
package cz.melterel.etd.model.database.daos

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** J26: DialSyncViewModel, as the app's graph builds it, stores the HV and SR70 code lists once. */
@RunWith(RobolectricTestRunner::class)
class CodeListSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    /** Built as SwitchingProvider id 3 builds it, on a scope the test can wait for. */
    private fun sync(graph: AppComponent) = runBlocking {
        // The test owns this job, so it can find and wait for what run launches. Under
        // SupervisorJob, one failing child does not cancel its siblings.
        val job = SupervisorJob()
        DialSyncViewModel(
            CoroutineScope(Dispatchers.IO + job), graph.provideZBHVRepositoryProvider.get(),
            graph.provideHvRepositoryProvider.get(), graph.provideSr70RepositoryProvider.get(),
        ).run()
        // Waits for every coroutine run left on the scope, so the sync has finished before the
        // next step or assertion.
        job.children.toList().forEach { it.join() }
    }

    @Test
    fun codeListsAreStoredOnceAndNotDownloadedAgain() = runBlocking {
        db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            jwtToken = backend.token(backend.users[0])
        })
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val session = graph.sessionManagerProvider.get()
        // There is no time limit: the loop waits until the session holds the token, so the sync's
        // requests are authorised.
        while (session.jwtToken.isEmpty()) delay(20)

        sync(graph)
        // A second run with the lists already stored.
        sync(graph)

        assertEquals(backend.vehicleNumbers.sorted(), db.hvDao.getAll()!!.map { it.cislo }.sorted())
        assertEquals(
            backend.trains.values.flatMap { it.stops }.map { it.name to it.sr70 }.distinct().sortedBy { it.second },
            db.sr70Dao.getAll()!!.map { it.stationName to it.sr70 }.sortedBy { it.second },
        )
        // The count stays at 2 across both runs, so the second sync must not call the code-list
        // endpoint again.
        assertEquals(2, backend.calls.count { it.contains("ETDCodeList") })
    }
}
