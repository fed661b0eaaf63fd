/*
 * Drives RegistrationController against a local Backend, through a Retrofit API built on the app's
 * own OkHttp client and an EVMERIORepository. controller() first stores a signed-in user in the
 * Room database, then waits for SessionManager to load its token, and only then builds the API and
 * the controller. The test registers once, tries a second registration while the first stands, and
 * then cancels. Every listener callback is appended to results, so the assertions see both the
 * order and the content of the outcomes.
 */
package app.registration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.registration2.PreferencesHolder
import app.registration2.RegistrationKeyStore
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.UserRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/** J17: the driver is registered on a train, a second registration is refused until the first is cancelled. */
@RunWith(RobolectricTestRunner::class)
class RegistrationControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started as the test instance is built, so each test gets its own running backend with its
     * own users and registrations.
     */
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)
    /**
     * One success flag and message pair per onResult call, in call order; the driverId and
     * onlyWatcher arguments are dropped.
     */
    private val results = mutableListOf<Pair<Boolean, String?>>()

    @After
    fun tearDown() {
        backend.close()
        // Releases the database shared through DatabaseInstance, after the backend is closed.
        testing.closeDatabase()
    }

    // the repository the app's DI graph serves (EVMERIORepository on the app's HTTP client), signed in
    private fun controller(): RegistrationController = runBlocking {
        // The first backend user, carrying a JWT that the backend itself issued, so its requests
        // carry a token the backend knows.
        val user = UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            firebaseToken = "fcm"
            jwtToken = backend.token(backend.users[0])
        }
        db.userDao.insertUser(user)
        val session = SessionManager(UserRepo(db.userDao))
        // The session reads the token in the background, so this polls up to 50 times with 20 ms
        // between polls, about one second. Once the token is set, each remaining pass returns at
        // once without delaying. The loop never fails if the token stays empty; the assertions
        // later in the test would fail instead.
        repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        // The API uses the client the app builds from this session and PreferencesHolder, so
        // requests are made the way the app makes them.
        val api = Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
        // The listener is set before the controller is returned, so the very first
        // sendRegistration result is captured.
        RegistrationController(EVMERIORepository(api, db.userDao, RegistrationKeyStore(context))).apply {
            listener = object : RegistrationListener {
                override fun onResult(isSuccess: Boolean, message: String?, driverId: Int, onlyWatcher: Boolean) {
                    results += isSuccess to message
                }
            }
        }
    }

    @Test
    fun registerThenCancel() = runBlocking {
        val controller = controller()
        controller.sendRegistration("1234", "PA", "TJR_1234.xml", "CD", false)
        // One successful result, and the backend holds exactly one registration.
        assertEquals(listOf(true to "Registrace proběhla v pořádku"), results)
        assertEquals(1, backend.registrations.size)

        // while registered, a new registration is refused and the flag is cleared for the next try
        controller.sendRegistration("1234", "PA", "TJR_1234.xml", "CD", false)
        // results now has two entries, so only the last one, the refusal, is checked.
        assertEquals(false to "Chyba. Opakujte registraci", results.last())

        // Cancelling removes the backend's registration and also clears the controller's
        // registrationData.
        controller.cancelRegistration()
        assertTrue(backend.registrations.isEmpty())
        assertEquals(null, controller.registrationData)
    }
}
