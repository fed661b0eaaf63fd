package app.evmerio

import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import app.registration.RegistrationController
import cz.melterel.etd.model.network.firebase.MyFirebaseMessagingService
import cz.melterel.etd.model.database.tables.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest

/** J07: the backend's end-of-registration push ends the open timetable's registration to the train. */
@RunWith(RobolectricTestRunner::class)
class UnregisterPushTest : TimetableScreenTest() {
    @Test
    fun afterTheUnregistrationPushTheNextRegistrationIsSent() {
        val stops = listOf(Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.08, 14.43, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.96, 14.07, at(100), null))
        runBlocking {
            testing.signIn(graph, backend)
            val user = backend.users[0]
            graph.userRepoProvider.get().insertUser(UserEntity(user.sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = user.login; jwtToken = backend.token(user); firebaseToken = "fcm"
            })
        }
        // The controller is shared by the process; one left by an earlier test's screen talks to
        // that test's backend, so this screen makes its own over this test's graph.
        RegistrationController.instance = null
        openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        val viewModel = controller!!.get().viewModel
        val register = {
            runBlocking { viewModel.registrationController.sendRegistration("1234", "PA", "TJR_1234.xml", "CD", false) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first registration stands before the push.
        register()
        assertTrue(backend.registrations.isNotEmpty())

        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("etd@push").addData("type", "UN_REGISTRATION").build())
        shadowOf(Looper.getMainLooper()).idle()
        backend.registrations.clear()
        viewModel.registrationFailed.value = null
        register()

        // Still registered locally, the send would be refused and the screen would close.
        assertTrue(backend.registrations.isNotEmpty())
        assertNotEquals(true, viewModel.registrationFailed.value)
    }
}
