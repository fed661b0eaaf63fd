/*
 * Callback that receives a push message's type with its Intent.
 */
package app.map4;

import android.content.Intent;

import cz.melterel.etd.model.network.firebase.FirebaseMessageType;

public interface FirebaseMessageListener {
    void onMessage(FirebaseMessageType type, Intent message);
}
