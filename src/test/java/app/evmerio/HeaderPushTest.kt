package app.evmerio

import android.os.Looper
import app.nightmode.ui.HeaderFirebaseMessage
import com.google.firebase.messaging.RemoteMessage
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.model.network.firebase.MyFirebaseMessagingService
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest

/** J07: a pushed message reaches the open timetable's header (MultiplexedCallback kind 3). */
@RunWith(RobolectricTestRunner::class)
class HeaderPushTest : TimetableScreenTest() {
    @Test
    fun aPushedZobMessageReachesTheTimetableHeader() {
        val stops = listOf(Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.08, 14.43, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.96, 14.07, at(100), null))
        openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        val header = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragment

        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("etd@push").addData("type", "NEW_ZOB").build())
        shadowOf(Looper.getMainLooper()).idle()

        val shown = header.headerViewModel.trackState.value as HeaderFirebaseMessage
        assertEquals(FirebaseMessageType.NEW_ZOB, shown.firebaseMessage.msgType)
    }
}
