package app.evmerio

import android.os.Looper
import android.view.View
import app.nightmode.ui.HeaderDataTemp
import com.google.firebase.messaging.RemoteMessage
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.firebase.MyFirebaseMessagingService
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest

/** J07: a pushed message reaches the open timetable's top line, whose message bar, hidden until then, shows it (CallbackDispatcher kind 6). */
@RunWith(RobolectricTestRunner::class)
class HeaderPushTest : TimetableScreenTest() {
    private val stops = listOf(Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.08, 14.43, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.96, 14.07, at(100), null))

    @Test
    fun aPushedMessageShowsInTheTopLinesBar() {
        openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        val bar = (controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment_header_top_line) as HeaderTopLineFragment)
            .binding.xmlHeaderNewTjr
        val zob = bar.root.findViewById<View>(R.id.btnOpenZobActivity)!!
        val push = { type: String ->
            Robolectric.setupService(MyFirebaseMessagingService::class.java)
                .onMessageReceived(RemoteMessage.Builder("etd@push").addData("type", type).build())
            shadowOf(Looper.getMainLooper()).idle()
        }

        // no bar before a push
        assertEquals(View.GONE, bar.root.visibility)
        // a new timetable: the bar shows its message, with no ZOB button
        push("NEW_TJR")
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals("Nové TJŘ", bar.messageText.text.toString())
        assertEquals(View.GONE, zob.visibility)

        // a new ZOB: its message, and the button that opens it
        push("NEW_ZOB")
        assertEquals("Nový ZOB", bar.messageText.text.toString())
        assertEquals(View.VISIBLE, zob.visibility)
    }

    @Test
    fun theTopLinesIncludedBarsBindAsPartOfTheTopLine() {
        openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        val topLine = (controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment_header_top_line) as HeaderTopLineFragment).binding
        // new speed data (callback kind 5), then its GPS mark's pending bindings flushed: the top line binds with it
        topLine.setSpeedData(HeaderDataTemp("N", "Praha - Beroun"))
        topLine.newTjrBinding.executePendingBindings()
        assertEquals("Praha - Beroun", topLine.speedTextView.text.toString())
    }
}
