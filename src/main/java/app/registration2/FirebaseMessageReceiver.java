/*
 * Receives local broadcasts and forwards each one's "type" extra, cast to FirebaseMessageType,
 * together with the whole intent to the observer's firebaseHandler.
 */
package app.registration2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.model.network.firebase.FirebaseMessageType;

import java.io.Serializable;
import java.util.Objects;

public final class FirebaseMessageReceiver extends BroadcastReceiver {
    public final FirebaseMessageObserver observer;

    public FirebaseMessageReceiver(FirebaseMessageObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing type extra, a value of another type, or an exception thrown by the handler is
        // caught and only logged with its message under the XMLTTPActivity tag, so that broadcast
        // is dropped.
        try {
            Serializable serializableExtra = intent.getSerializableExtra("type");
            Objects.requireNonNull(serializableExtra,
                    "null cannot be cast to non-null type cz.melterel.etd.model.network.firebase.FirebaseMessageType");
            FirebaseMessageType type = (FirebaseMessageType) serializableExtra;
            observer.firebaseHandler.onMessage(type, intent);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            logger.d("XMLTTPActivity", "onReceive in mMessageFirebaseReceiver - error: " + e.getMessage());
        }
    }
}
