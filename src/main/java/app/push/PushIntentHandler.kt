/*
 * Turns an incoming push Intent into a message for a RideEventCallback, choosing the message by
 * the ordinal of its FirebaseMessageType. Ordinal 0 builds a MoveMessage holding a Train2 from
 * many extras. Ordinals 2, 3, 5 and 6 produce UiHeaderNotificationMessage with fallback text when
 * the message extra is missing, ordinal 1 produces UnregisterMessage, and ordinal 4 is ignored.
 * The last zob_id seen is kept in zobId.
 */
package app.push

import android.content.Intent
import android.text.TextUtils
import app.map2.Train2
import app.map4.MoveMessage
import app.map4.RideEventCallback
import app.map4.UiHeaderNotificationMessage
import app.map4.UnregisterMessage
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import com.google.android.gms.maps.model.LatLng

class PushIntentHandler {
    /**
     * Typed Any?, but the only constructor stores a RideEventCallback here, so the cast in
     * handleMessage holds.
     */
    val listener: Any?
    var zobId: Long = 0

    constructor(listener: RideEventCallback) {
        this.listener = listener
    }

    fun handleMessage(firebaseMessageType: FirebaseMessageType, intent: Intent) {
        var iPos: Int
        val listener = this.listener as RideEventCallback
        // Dispatch goes by enum ordinal, so reordering the FirebaseMessageType constants changes
        // which branch a type reaches; ordinals above 6 throw NoWhenBranchMatchedException.
        when (firebaseMessageType.ordinal) {
            0 -> {
                val booleanExtra = intent.getBooleanExtra("delete", false)
                val booleanExtra2 = intent.getBooleanExtra("sound_alert_enabled", false)
                val intExtra = intent.getIntExtra("id_notification", 0)
                val booleanExtra3 = intent.getBooleanExtra("show_map", false)
                // driver_ic has no default: when it is absent, trainId is null and the !! below
                // throws NullPointerException before any event is sent.
                val trainId = intent.getStringExtra("driver_ic")
                // Missing coordinates and arrival time default to 0, so a message without them
                // gives a position of 0,0 rather than an error.
                val doubleExtra = intent.getDoubleExtra("latitude", 0.0)
                val doubleExtra2 = intent.getDoubleExtra("longitude", 0.0)
                val longExtra = intent.getLongExtra("arrived", 0L)
                val booleanExtra4 = intent.getBooleanExtra("old", false)
                val stringExtra = intent.getStringExtra("train_number")
                val doubleExtra3 = intent.getDoubleExtra("rotation", -1.0)
                // -1.0 marks a missing rotation
                val number: Double? =
                    if (doubleExtra3 == -1.0) null else doubleExtra3
                // The train number is parsed only when it is non-empty and all digits. A digit
                // string too large for Int, such as 99999999999, still fails toInt and falls back
                // to 0, as do null and non-numeric values.
                if (stringExtra != null && stringExtra.isNotEmpty() && TextUtils.isDigitsOnly(stringExtra)) {
                    iPos = try {
                        stringExtra.toInt()
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    iPos = 0
                }
                listener.onEvent(
                    MoveMessage(
                        booleanExtra,
                        booleanExtra2,
                        intExtra,
                        booleanExtra3,
                        Train2(trainId!!, LatLng(doubleExtra, doubleExtra2), longExtra, booleanExtra4, number, iPos)
                    )
                )
            }

            // Ordinals 2 and 3 differ only in their fallback text; both carry the same second
            // string and pass the message type on.
            2 -> listener.onEvent(
                UiHeaderNotificationMessage(
                    intent.getStringExtra("message") ?: "Nové TJŘ",
                    "Načíst tjř",
                    firebaseMessageType
                )
            )

            3 -> listener.onEvent(
                UiHeaderNotificationMessage(
                    intent.getStringExtra("message") ?: "Ukončení jízdy",
                    "Načíst tjř",
                    firebaseMessageType
                )
            )

            1 -> listener.onEvent(
                UnregisterMessage(
                    intent.getStringExtra("message") ?: "Logout"
                )
            )

            // Ordinal 4 is accepted and sends no event.
            4 -> {
            }
            5 -> {
                val string = intent.getStringExtra("message") ?: "Nové zob"
                // zobId is overwritten by every ordinal 5 message, set to 0 when zob_id is
                // missing, and left unchanged by all other types.
                zobId = intent.getLongExtra("zob_id", 0L)
                listener.onEvent(UiHeaderNotificationMessage(string, "ZOBRAZIT SEZNAM", firebaseMessageType))
            }

            6 -> {
                val string2 = intent.getStringExtra("message") ?: "Nový VV"
                listener.onEvent(UiHeaderNotificationMessage(string2, "ZOBRAZIT SEZNAM", firebaseMessageType))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
