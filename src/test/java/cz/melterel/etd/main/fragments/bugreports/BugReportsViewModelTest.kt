package cz.melterel.etd.main.fragments.bugreports

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.email.EmailOverviewAction
import app.email.ScreenshotData
import app.email.SearchAction
import app.email.SendEmailAction
import app.registration2.PreferencesHolder
import app.registration2.RegistrationKeyStore
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import credentials.EmailCredentialController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.UserRepo
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.Backend

/** J24: the driver steps through the bug report, gives an e-mail and sends a commented screenshot. */
@RunWith(RobolectricTestRunner::class)
class BugReportsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    @Test
    fun reportWithScreenshotIsSent() {
        val api = runBlocking {
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                jwtToken = backend.token(backend.users[0])
            })
            val session = SessionManager(UserRepo(db.userDao))
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
            Retrofit.Builder().client(getEvmerioOkHttpClient(session, PreferencesHolder(context)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .baseUrl("https://api.example/").build().create(EvmerioAPI::class.java)
        }
        val vm = BugReportsViewModel(EVMERIORepository(api, db.userDao, RegistrationKeyStore(context)), EmailCredentialController(context), db.bugReportDao)

        repeat(3) { vm.navigate(SearchAction.FORWARD) }
        assertEquals(SendEmailAction.SEND_EMAIL, vm.stepState.value)
        assertTrue(vm.stepBack())
        assertEquals(EmailOverviewAction.EMAIL_OVERVIEW, vm.stepState.value)

        vm.saveEmail("novak@example.org")
        assertTrue(vm.emailAvailableState.value)

        val shot = File(context.filesDir, "screenshot_1.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.bugReportsController.sendReports(vm.emailState.value.email, listOf(ScreenshotData(shot, "špatná rychlost")))
        repeat(200) {
            if (vm.bugReportsController.result.value is NetworkResult.Success) return@repeat
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue(vm.bugReportsController.result.value is NetworkResult.Success)
        val sent = backend.bugReports.single().toString()
        assertTrue(sent.contains("novak@example.org") && sent.contains("screenshot_1.png") && sent.contains("špatná rychlost"))
    }
}
