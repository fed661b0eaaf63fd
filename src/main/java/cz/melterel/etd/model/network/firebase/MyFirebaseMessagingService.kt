/*
 * Receives push messages, validates them and gets their type through DateUtils, then forwards the
 * known types to the app's screens as local broadcasts on the "firebase_message" action, with the
 * type under the "type" extra. A move message carries its whole position payload as separate
 * extras, while finish-route, unregistration, new TJR and new ZOB messages carry only a text.
 * Finish-route and unregistration are both broadcast with the UN_REGISTRATION type and differ only
 * in their text. Any exception raised while handling a message is logged and the message is
 * dropped. A new token is written to the stored user on a background coroutine.
 */
package cz.melterel.etd.model.network.firebase

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import errors.MessageException
import app.profile.DateUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val tag = "FirebaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // A failing check throws, one of the two catch blocks below logs it, and nothing is
            // broadcast.
            DateUtils.validateMessage(remoteMessage)
            when (DateUtils.messageType(remoteMessage)){
                FirebaseMessageType.MOVE -> {
                    val message = DateUtils.moveMessageData(remoteMessage)
                    sendMoveMessageToActivity(message)
                }
                FirebaseMessageType.TRAIN_FINISH_ROUTE -> {
                    // Each text-only type passes its own fixed Czech title as the second argument
                    // of messageText.
                    val title = DateUtils.messageText(remoteMessage, "Ukončení jízdy")
                    sendLogoutMessageToActivity(title)
                }
                FirebaseMessageType.UN_REGISTRATION -> {
                    val title = DateUtils.messageText(remoteMessage, "Odregistrace")
                    sendLogoutMessageToActivity(title)
                }
                FirebaseMessageType.NEW_TJR -> {
                    val title = DateUtils.messageText(remoteMessage, "Nové TJŘ");
                    sendMessageNEWTJRToActivity(title)
                }
                FirebaseMessageType.NEW_ZOB -> {
                    val title = DateUtils.messageText(remoteMessage, "Nový ZOB");
                    sendMessageNEWZobToActivity(title)
                }
                FirebaseMessageType.NEW_VV -> {
                    // VV messages are not forwarded
                }
                // Throwing here sends an unspecified type into the MessageException catch, so it
                // is only logged.
                FirebaseMessageType.UNSPECIFIED -> {
                    throw MessageException("Type message Unspecified")
                }

            }
        } catch (e: MessageException) {
            Logger.i(tag, "FirebaseException: ${e.message}")
        } catch (e: Exception) {
            // Any other exception is also only logged, with a different prefix, so no Exception
            // leaves onMessageReceived.
            Logger.i(tag, "Receiving failed: ${e.message}")
        }
    }

    private fun sendLogoutMessageToActivity(message: String) {
        val intent = Intent("firebase_message")
        Logger.i(tag, "sending logout message to activity: $message")

        // The type is UN_REGISTRATION for both logout triggers, so receivers handle a finished
        // route and an unregistration the same way.
        intent.putExtra("type", FirebaseMessageType.UN_REGISTRATION)
        intent.putExtra("message", message)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendMessageNEWTJRToActivity(message: String) {
        val intent = Intent("firebase_message")
        Logger.i(tag, "sending new TJR message to activity: $message")
        intent.putExtra("type", FirebaseMessageType.NEW_TJR)
        intent.putExtra("message", message)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendMessageNEWVVToActivity(message: String) {
        val intent = Intent("firebase_message")
        Logger.i(tag, "sending new VV message to activity: $message")
        intent.putExtra("type", FirebaseMessageType.NEW_VV)
        intent.putExtra("message", message)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    private fun sendMessageNEWZobToActivity(message: String) {
        val intent = Intent("firebase_message")
        Logger.i(tag, "sending new ZOB message to activity: $message")
        intent.putExtra("type", FirebaseMessageType.NEW_ZOB)
        intent.putExtra("message", message)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Each payload field becomes its own extra with a snake_case key, so a receiver must read them
     * with exactly these names and types.
     */
    private fun sendMoveMessageToActivity(messageData: MoveMessageFirebaseData) {
        Logger.i(tag, "sending move message to activity: $messageData")

        val intent = Intent("firebase_message")
        intent.putExtra("type", FirebaseMessageType.MOVE)
        intent.putExtra("driver_ic", messageData.driverIc)
        intent.putExtra("latitude", messageData.lat)
        intent.putExtra("longitude", messageData.lng)
        intent.putExtra("arrived", messageData.arrived)
        intent.putExtra("distance",messageData.distance)
        intent.putExtra("delete", messageData.delete)
        intent.putExtra("old", messageData.old)
        // rotation is a nullable Double, so Kotlin picks the Serializable overload of putExtra
        // here, which can store null, and a receiver must read it as a serializable extra.
        intent.putExtra("rotation", messageData.rotation)
        intent.putExtra("train_number", messageData.trainNumber)
        intent.putExtra("sound_alert_enabled", messageData.soundAlertEnabled)
        intent.putExtra("id_notification", messageData.idNotification)
        intent.putExtra("show_map", messageData.showMap)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * A refreshed device token replaces the one stored with the signed-in user, which the train
     * registration and the ride's requests send to the backend.
     */
    override fun onNewToken(token: String) {
        println("$tag token --> [redacted]")
        // The DAO is fetched on the calling thread, but reading and updating the user run on
        // Dispatchers.IO; if no user is stored, the new token is not saved.
        val users = DatabaseInstance.getInstance(this).userDao
        CoroutineScope(Dispatchers.IO).launch {
            users.getUser()?.let { it.firebaseToken = token; users.updateEntity(it) }
        }
    }
}
