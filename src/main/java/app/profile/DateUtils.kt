package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.validity.calcRowsComposable
import cz.melterel.etd.xmlttp.model.DailyValidity
import com.google.firebase.messaging.RemoteMessage
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.model.network.firebase.MoveMessageFirebaseData
import errors.MessageException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Shared helpers of the screens (several merged in one holder by the shrinker).
 */
object DateUtils {
    /** The check mark shown on confirmed items. */
    fun checkIcon(): ImageVector = Icons.Filled.Check

    /** The days a train is valid for, from the one day (ms) that the activation names. */
    fun toDayList(day: Long): List<Long> = listOf(day)

    /** A push message must say its type. */
    fun validateMessage(msg: RemoteMessage) {
        if (msg.data["type"] == null) throw MessageException("Message without type")
    }

    /** The type a push message names; UNSPECIFIED for a type the app does not know. */
    fun messageType(msg: RemoteMessage): FirebaseMessageType =
        FirebaseMessageType.entries.firstOrNull { it.name == msg.data["type"] } ?: FirebaseMessageType.UNSPECIFIED

    /** Another train's move, from the keys of a MOVE push message. */
    fun moveMessageData(msg: RemoteMessage): MoveMessageFirebaseData {
        val data = msg.data
        return MoveMessageFirebaseData(
            data["driver_ic"] ?: "",
            data["latitude"]?.toDoubleOrNull() ?: 0.0,
            data["longitude"]?.toDoubleOrNull() ?: 0.0,
            data["arrived"]?.toLongOrNull() ?: 0L,
            data["delete"].toBoolean(),
            data["old"].toBoolean(),
            data["rotation"]?.toDoubleOrNull(),
            data["train_number"] ?: "",
            data["sound_alert_enabled"].toBoolean(),
            data["id_notification"]?.toIntOrNull() ?: 0,
            data["show_map"].toBoolean(),
            data["distance"]?.toDoubleOrNull() ?: 0.0,
        )
    }

    /** The title of a push message, or the given text when it has none. */
    fun messageText(msg: RemoteMessage, default: String): String =
        msg.notification?.title ?: msg.data["title"] ?: default

    /** An SPO validity bound ("yyyy-MM-dd HH:mm:ss.S", as the mappers write it) in epoch ms of the device zone. */
    fun parseTimestamp(text: String): Long =
        LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** One daily window of an SPO validity: "from - to". */
    @Composable
    fun DailyValidityRow(validity: DailyValidity, textHeight: Int) =
        calcRowsComposable(textHeight, validity.validTimeFrom.orEmpty(), validity.validTimeTo.orEmpty())()
}
