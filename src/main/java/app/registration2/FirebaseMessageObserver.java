/*
 * Ties one FirebaseMessageReceiver to a lifecycle, so "firebase_message" broadcasts reach it only
 * between onStart and onStop. The receiver is created once in the constructor and holds a back
 * reference to this observer, from which it reads firebaseHandler on every broadcast.
 */
package app.registration2;

import android.content.Context;
import android.content.IntentFilter;

import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.map4.FirebaseMessageListener;

public final class FirebaseMessageObserver implements DefaultLifecycleObserver {
    public final Context context;
    public final FirebaseMessageListener firebaseHandler;
    public final FirebaseMessageReceiver receiver;

    public FirebaseMessageObserver(Context context, MainXMLTTPViewModel viewModelFirebaseHandler) {
        this.context = context;
        // The view model is kept only as a FirebaseMessageListener, so MainXMLTTPViewModel must
        // implement that interface; the context is held for the lifetime of the observer and used
        // for both register and unregister.
        firebaseHandler = viewModelFirebaseHandler;
        receiver = new FirebaseMessageReceiver(this);
    }

    // Unregisters the receiver from the local broadcast manager
    @Override
    public final void onStop(LifecycleOwner owner) {
        Logger.INSTANCE.i("FbsMsgReceiver", "Unregistering receiver for firebase message");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    // Registers the receiver for "firebase_message" broadcasts in the local broadcast manager
    @Override
    public final void onStart(LifecycleOwner owner) {
        Logger.INSTANCE.i("FbsMsgReceiver", "Registering receiver for firebase message");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("firebase_message"));
    }
}
