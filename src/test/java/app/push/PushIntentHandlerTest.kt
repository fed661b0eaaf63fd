/*
 * Checks that PushIntentHandler turns firebase_message intents into RideEvents passed to its
 * callback. A MOVE intent with driver, position, arrival time, train number and map flag must
 * become one MoveMessage. A NEW_ZOB intent must become a header notification, and its zob_id must
 * be kept on the handler.
 */
package app.push

import android.content.Intent
import app.map2.Train
import app.map4.MoveMessage
import app.map4.RideEvent
import app.map4.RideEventCallback
import app.map4.UIHeaderNotificationMessage
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J07: a push message, as the firebase_message broadcast carries it, reaches the open ride screen. */
@RunWith(RobolectricTestRunner::class)
class PushIntentHandlerTest {
    private val events = ArrayList<RideEvent>()
    /**
     * The callback records every event in order, so the test can compare the whole list at once.
     */
    private val handler = PushIntentHandler(RideEventCallback { events.add(it) })

    @Test
    fun moveAndNewZobMessagesBecomeRideEvents() {
        // train_number is sent as the string "1234" and must arrive in Train as the number 1234.
        handler.handleMessage(FirebaseMessageType.MOVE, Intent("firebase_message")
            .putExtra("driver_ic", "IC7").putExtra("latitude", 50.08).putExtra("longitude", 14.43)
            .putExtra("arrived", 1000L).putExtra("train_number", "1234").putExtra("show_map", true))
        handler.handleMessage(FirebaseMessageType.NEW_ZOB, Intent("firebase_message").putExtra("zob_id", 77L))

        assertEquals(
            listOf(
                MoveMessage(false, false, 0, true, Train("IC7", LatLng(50.08, 14.43), 1000L, false, null, 1234)),
                UIHeaderNotificationMessage("Nové zob", "ZOBRAZIT SEZNAM", FirebaseMessageType.NEW_ZOB)
            ),
            events
        )
        // The zob id is kept on the handler itself as well as being announced through the
        // notification.
        assertEquals(77L, handler.zobId)
    }
}
