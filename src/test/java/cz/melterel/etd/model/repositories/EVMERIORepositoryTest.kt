/*
 * Exercises the IETDRepository that the Hilt graph builds, against a Backend started for each
 * test. repository() inserts the Backend's first user, signed in with a Backend-issued token if
 * asked, waits for the session manager to load that token, and only then fetches the repository.
 * The tests cover registration, the activation search, an unauthorized call turned into a Failure,
 * move throttling, timetable download through ISModelController, bug reports, and how the OkHttp
 * client handles a timeout. tearDown closes both the Backend and the database after every test.
 */
package cz.melterel.etd.model.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.registration2.RegistrationKeyStore
import stubs.backend.Backend
import cz.melterel.etd.main.fragments.bugreports.model.Attachment
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import dagger.hilt.internal.GeneratedComponentManager
import cz.melterel.etd.model.database.tables.UserEntity
import android.os.Looper
import app.registration2.PreferencesHolder
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.pdf.handlers.ApiRequestFactory
import app.rensator.ISDownloadCallback
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.ISModelController
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.xmlttp.model.Repositories
import org.robolectric.Shadows.shadowOf
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The runtime repository as the app's DI graph joins it (session token, interceptors, the
 * "etd.server" setting) against the local backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EVMERIORepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    /**
     * The test inserts the user and reads stored XML file names through this instance directly.
     */
    private val db = DatabaseInstance.getInstance(context)

    /** The XML file repository is a process-wide singleton: let it take this test's database. */
    @Before
    fun freshFileRepository() {
        // Reflection clears the private static singleton, so the next lookup builds a repository
        // on this test's database.
        FileXMLSJRRepository::class.java.getDeclaredField("Instance").apply { isAccessible = true; set(null, null) }
    }

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    /** The repository as the app's DI graph builds it (ServiceProvider id 0, okHttp id 2, Retrofit). */
    private fun repository(signedIn: Boolean): IETDRepository = runBlocking {
        // Uses the Backend's first user, so the sapId and login match an account the Backend
        // knows. Only a signed-in run gets a jwtToken, which leaves the unsigned run without one
        // for unauthorizedCallBecomesFailure.
        val user = UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = backend.users[0].login
            firebaseToken = "fcm"
            if (signedIn) jwtToken = backend.token(backend.users[0])
        }
        db.userDao.insertUser(user)
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val session = graph.sessionManagerProvider.get()
        // the session reads the token from the database in the background
        repeat(50) { if (!signedIn || session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        // Fetched only after the wait, once the session has had time to read the token.
        graph.providesETDRepositoryProvider.get()
    }

    @Test
    fun registrationKeepsTheKeyTheServerGives() = runBlocking {
        // Three places must agree on one key: the response, the app's RegistrationKeyStore, and
        // the Backend's registrations map.
        val response = repository(signedIn = true).sendRegistration("1234", "PA", "TJR_1234.xml", "CD", false)
        assertEquals(200, response.code)
        assertEquals(response.registrationKey, RegistrationKeyStore(context).getRegistrationKey())
        assertTrue(backend.registrations.containsKey(response.registrationKey))
    }

    @Test
    fun searchFindsTheActivatedTrain() = runBlocking {
        // !! fails the test if the search returns null. The Backend must list exactly one
        // activation for train 1234.
        val activations = repository(signedIn = true).sendActivationGetRequest(1234, System.currentTimeMillis())!!.activations
        assertEquals(1, activations.size)
    }

    @Test
    fun unauthorizedCallBecomesFailure() = runBlocking {
        val result = repository(signedIn = false).sendDataTrainRequest(DataTrainRequest("", 1234, ""))
        // Failure is compared with equals, so both the type and the "UNAUTHORIZED" text must
        // match.
        assertEquals(NetworkResult.Failure<Any>("UNAUTHORIZED"), result)
    }

    @Test
    fun moveNeedsTuduAndIsThrottled() = runBlocking {
        val repository = repository(signedIn = true)
        // Without a tudu the call returns null, and it must not add to the MoveV3_cloud calls
        // counted at the end.
        assertNull(repository.sendMove(50.0, 14.0, "", false, 0))
        // runCatching ignores whatever this first real send returns or throws; only the Backend's
        // count of requests matters.
        runCatching { repository.sendMove(50.0, 14.0, "T1", false, 0) }
        // An immediate repeat with the same arguments returns null and is not sent, so the Backend
        // records one move call in total.
        assertNull(repository.sendMove(50.0, 14.0, "T1", false, 0))
        assertEquals(1, backend.calls.count { it.endsWith("MoveV3_cloud") })
    }

    @Test
    fun timetableDownloadStoresTheFileAndConfirmsIt() = runBlocking {
        val repository = repository(signedIn = true)
        val search = repository.sendActivationGetRequest(1234, System.currentTimeMillis())!!
        // the search result opens the timetable with the run's path (paIdent)
        val train = search.getTrains(0)[0].apply { paIdent = search.activations[0].pathID!! }
        val statuses = mutableListOf<DownloadStatus>()
        var shown: FileXMLEntity? = null
        val callback = object : ISDownloadCallback {
            override fun onStatusChanged(status: DownloadStatus, errorMsg: String) { statuses.add(status) }
            override fun showFileCallback(file: FileXMLEntity) { shown = file }
            override fun setImages(images: List<FileSvgEntity>) = Unit
            override fun setXmlDictionary(dictionary: FileXmlDictionary) = Unit
            override fun stationLongRangeList(list: List<StationLongRange>) = Unit
            override fun stationRangeList(list: List<StationLongAlertRange>) = Unit
        }
        ISModelController(repository, ApiRequestFactory(Repositories(db)), callback).downloadFilesForTrain(train)
        // Runs anything posted to the main looper before the callback's results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the final status is checked, so the intermediate statuses are free to vary.
        assertEquals(DownloadStatus.DONE, statuses.last())
        assertTrue(shown!!.name.startsWith("TJR_1234_"))
        assertTrue(db.fileXMLDao.getAllNames().contains(shown!!.name))
        // The Backend must record exactly one confirmation for the one downloaded file.
        assertEquals(1, backend.confirmations.size)
    }

    @Test
    fun bugReportReachesTheServer() = runBlocking {
        val report = BugReportDTO("a@b.cz", listOf(Attachment("QUJD", "s.png", "image/png")), listOf("note"))
        assertEquals(NetworkResult.Success(Unit), repository(signedIn = true).sendBugReport(report))
        // The email sent in the DTO is read back from the JSON body the Backend stored.
        assertEquals("a@b.cz", backend.bugReports.single().get("email").asString)
    }

    /** A call to the company's APIs that times out fails to its caller; it is not sent a second time. */
    @Test
    fun aTimedOutCallIsNotSentAgain() {
        var sent = 0
        // The counting interceptor comes last among the application interceptors and throws before
        // any request leaves. Any earlier interceptor that retried on the exception would call it
        // again and push sent above 1.
        val client = getEvmerioOkHttpClient(null, PreferencesHolder(context)).newBuilder()
            .addInterceptor { sent++; throw SocketTimeoutException() }.build()
        // The request never reaches the Backend, because the interceptor throws first; only the
        // URL's shape matters.
        val request = Request.Builder().url("${backend.url}core/api/v2/hv/fileRequest").post("{}".toRequestBody()).build()
        assertThrows(SocketTimeoutException::class.java) { client.newCall(request).execute() }
        assertEquals(1, sent)
    }
}
