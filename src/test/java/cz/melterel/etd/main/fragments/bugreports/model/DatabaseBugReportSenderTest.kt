package cz.melterel.etd.main.fragments.bugreports.model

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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

/** J25: bug reports stored while offline are sent at the next start and then removed. */
@RunWith(RobolectricTestRunner::class)
class DatabaseBugReportSenderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        DatabaseInstance::class.java.getDeclaredField("INSTANCE").apply {
            isAccessible = true; (get(null) as DatabaseInstance?)?.close(); set(null, null)
        }
    }

    @Test
    fun storedReportIsSentAndRemoved() = runBlocking {
        db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            jwtToken = backend.token(backend.users[0])
        })
        val session = SessionManager(UserRepo(db.userDao))
        repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        val api = Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
        db.bugReportDao.insertBugReportWithFiles(
            BugReportDTO("novak@example.org", listOf(Attachment("aGVsbG8=", "screenshot_1.png", "image/png")), listOf("header"))
        )

        val job = SupervisorJob()
        DatabaseBugReportSender(CoroutineScope(Dispatchers.IO + job), EVMERIORepository(api, db.userDao, RegistrationKeyStore(context)), db.bugReportDao)
            .send()
        // the send and the deletion it launches run in the given scope
        while (job.children.any { it.isActive }) job.children.toList().forEach { it.join() }

        assertEquals(1, backend.bugReports.size)
        assertTrue(backend.bugReports[0].toString().contains("novak@example.org"))
        assertTrue(db.bugReportDao.getAllBugReportDTOs().isEmpty())
    }
}
