/*
 * Tests DialogChooseVdViewModel against a stub Backend that is started for each test and closed
 * after it. viewModel() first stores a user whose JWT the stub issues, then waits for the session
 * manager to report a token. Only then does it build the view model from the Hilt component's
 * repositories. Each test calls state.load with a train id ending in today's date and reads the
 * resulting LiveData by idling the main looper until a value arrives.
 */
package cz.melterel.etd.xmlttp.dialogs

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.ui.callbacks2.TrainItemData
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The train documentation dialog (timetable menu "Vlaková dokumentace"): its view model as the DI graph builds it (id 4). */
@RunWith(RobolectricTestRunner::class)
class DialogChooseVdViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    private fun viewModel(): DialogChooseVdViewModel = runBlocking {
        // The user row is taken from the stub's first user, with its login as jmenoId and a token
        // signed by the stub.
        db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            firebaseToken = "fcm"
            jwtToken = backend.token(backend.users[0])
        })
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val session = graph.sessionManagerProvider.get()
        // The session is polled at most 50 times, 20 ms apart, about one second in all. If no
        // token shows up by then, the view model is built anyway.
        repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        DialogChooseVdViewModel(graph.providesETDRepositoryProvider.get(), graph.providesZobRensatorRepositoryProvider.get())
    }

    /**
     * Each round idles the main looper so posted values reach the observer. After 1500 rounds of
     * 20 ms, about 30 s, it fails with "no value". The observer is never removed.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    /**
     * BASIC_ISO_DATE writes the date as eight digits, year, month and day, with no separators,
     * which forms the last part of the train id.
     */
    private val today get() = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)

    @Test
    fun listsTheBrakeReportOfTheTrain() {
        val vm = viewModel()
        vm.state.load("TR/1154/1234/$today", true)
        val (items, highlighted) = vm.state.liveData.documents.await()
        // single() fails if no row, or more than one row, carries a brake report (zob).
        val report = items.map { it as TrainItemData }.single { it.zob != null }
        assertEquals(backend.brakeReports[0].station.name, report.station)
        assertEquals(501L, report.zob!!.id)
        // no receipt of it is stored on this device yet, so the row is not active
        assertFalse(report.active)
        assertEquals(true, highlighted)
    }

    @Test
    fun aTrainWithoutDocumentsShowsTheMessage() {
        val vm = viewModel()
        // Train number 9999 is used where 1234 gives a brake report; here the expected result is
        // the no-documents message.
        vm.state.load("TR/1154/9999/$today", true)
        val errors = vm.state.liveData.errors
        var shown: Pair<String, Boolean>? = null
        // Only error pairs flagged true count as shown; any others are ignored.
        errors.observeForever { if (it.second) shown = it }
        var tries = 0
        // The same bound as await: at most 1500 looper idles, 20 ms apart.
        while (shown == null && tries++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("VD vlaku dosud není k dispozici" to true, shown)
    }
}
