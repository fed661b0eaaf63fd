/*
 * Builds the repository by hand: a user with a token issued by the Backend stub is stored, the
 * session waits for that token, and a Retrofit EvmerioAPI is built on the app's OkHttp client. A
 * registration is sent through the process-wide RegistrationController, and then
 * CrashHandler.uncaughtException is called directly. The test polls until the controller's
 * registration data is cleared and checks that the backend no longer holds any registration.
 */
package cz.melterel.etd

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.registration.RegistrationController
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
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/** J10: when the app crashes, the driver's train registration is cancelled at the backend. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        RegistrationController.instance = null
        backend.close()
        testing.closeDatabase()
    }

    @Test
    fun aCrashCancelsTheRegistration() {
        val repository = runBlocking {
            val user = UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                firebaseToken = "fcm"
                jwtToken = backend.token(backend.users[0])
            }
            db.userDao.insertUser(user)
            val session = SessionManager(UserRepo(db.userDao))
            // Up to 500 waits of 20 ms, about 10 s, for the session to read the token from the
            // database; once it is present, every remaining turn returns at once.
            repeat(500) { if (session.jwtToken.isEmpty()) delay(20) }
            // The app's own client is used so requests carry the session's token.
            val api = Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
            EVMERIORepository(api, db.userDao, RegistrationKeyStore(context))
        }
        // The controller is shared process-wide: drop one that an earlier test left behind.
        RegistrationController.instance = null
        val controller = RegistrationController.getInstance(repository)
        runBlocking { controller.sendRegistration("1234", "PA1", "TJR_1.xml", "CD", false) }
        // Confirms the registration reached the backend, so its later absence is the crash
        // handler's doing.
        assertTrue(backend.registrations.isNotEmpty())

        // Called on the test thread rather than installed as the default handler, so no real crash
        // happens.
        CrashHandler(context, repository).uncaughtException(Thread.currentThread(), IllegalStateException("crash"))

        // Up to 100 rounds, each advancing the main looper by 50 ms; return@repeat ends only the
        // current round, so once the data is cleared the remaining rounds skip the sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (controller.registrationData == null) return@repeat
            Thread.sleep(20)
        }
        assertNull(controller.registrationData)
        assertTrue(backend.registrations.isEmpty())
    }
}
