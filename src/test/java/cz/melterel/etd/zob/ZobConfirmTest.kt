/*
 * Tests ZobActivityViewModel.acknowledge against a stub backend, with the repository built by
 * hand. That repository is a Retrofit EvmerioAPI over getEvmerioOkHttpClient, with a session read
 * from a stored user. When report 501 is accepted, the backend receives an acquaintance carrying
 * the report id and the driver's login, and no row is kept in the zobAcq table. When report 77 is
 * refused, canClose is already false right after the call. The refusal also leaves rows for 77 in
 * both the zobAcq and zobAcqTemp tables, and the backend still logs the POST that was sent.
 */
package cz.melterel.etd.zob

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.registration2.PreferencesHolder
import app.registration2.RegistrationKeyStore
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.NotesToHideRepository
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.database.tables.ZobAcqTempRepository
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobAcqRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/**
 * Confirming a ZOB brake report (J66): the reading is recorded at once, and an acquaintance the
 * server does not take is kept to be sent later.
 */
@RunWith(RobolectricTestRunner::class)
class ZobConfirmTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started when the instance is built and closed in tearDown, so each test gets its own
     * backend.
     */
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    /**
     * Up to 300 rounds: each runs pending main-looper work, returns the first non-null value, or
     * sleeps 10 ms; throws after the last round.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun repository(): EVMERIORepository {
        val api = runBlocking {
            // Stores the backend's first user with a backend-issued token; jmenoId is the login
            // the tests later expect as driver_ic.
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                jwtToken = backend.token(backend.users[0])
            })
            val session = SessionManager(UserRepo(db.userDao))
            // Waits up to 50 × 20 ms for the session to read the stored token.
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
            // Gson parses the bodies, and the coroutine adapter lets the API methods be awaited.
            Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
        }
        return EVMERIORepository(api, db.userDao, RegistrationKeyStore(context))
    }

    private fun viewModel(repository: EVMERIORepository) = ZobActivityViewModel(
        context, repository, ZobAcqTempRepository(db.zobAcqTempDao), NotesToHideRepository(db.noteToHideDao)
    )

    @Test
    fun confirmedReportIsSentWithTheDriver() {
        val viewModel = viewModel(repository())
        viewModel.zobId = 501L
        viewModel.acknowledge()
        val sent = waitFor { backend.acquaintances.firstOrNull() }
        // Each acquaintance the backend records is read as a JSON object.
        assertEquals(501L, sent.get("id").asLong)
        // The driver is the login stored as jmenoId above.
        assertEquals(backend.users[0].login, sent.get("driver_ic").asString)
        // taken by the server: nothing is kept for later
        assertEquals(emptyList<Any>(), runBlocking { ZobAcqRepository(db.zobAcqDao).getAllZobAcq() })
    }

    @Test
    fun confirmationIsRecordedAndKeptForLaterWhenNotSent() {
        val viewModel = viewModel(repository())
        // a report the server does not know: the acquaintance is refused
        viewModel.zobId = 77L
        viewModel.acknowledge()
        // once confirmed, going back no longer asks
        assertFalse(viewModel.canClose)

        // `takeIf` maps an empty list to null, which keeps waitFor polling until a row appears.
        val kept = waitFor { runBlocking { ZobAcqRepository(db.zobAcqDao).getAllZobAcq() }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(77L), kept.map { it.zobId })
        // The temporary table is read through a Flow, and `first()` takes its current list.
        assertEquals(listOf(77L), waitFor { runBlocking { db.zobAcqTempDao.getAll().first() }.takeIf { it.isNotEmpty() } }.map { it.zobId })
        // The refused confirmation was still sent once to the server.
        assertEquals(true, backend.calls.any { it == "POST /LOG/BrakeAcquitance/77" })
    }
}
