package app.registration2;

import android.content.Context;
import android.content.IntentFilter;

import cz.melterel.etd.model.logger.Logger;
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.map4.ViewModelFirebaseHandler;

public final class FirebaseMessageObserver implements androidx.lifecycle.f_2 {
    public final Context context;
    public final ViewModelFirebaseHandler firebaseHandler;
    public final FirebaseMessageReceiver receiver;

    /**
     * The receiver is built once here, so registering and unregistering always use the same
     * instance.
     */
    public FirebaseMessageObserver(Context context, MainXMLTTPViewModel viewModelFirebaseHandler) {
        this.context = context;
        firebaseHandler = viewModelFirebaseHandler;
        receiver = new FirebaseMessageReceiver(this);
    }

    // Unregisters the receiver from the local broadcast manager
    @Override
    public final void f(androidx.lifecycle.B owner) {
        Logger.INSTANCE.i("FbsMsgReceiver", "Unregistering receiver for firebase message");
        p2.c_2 broadcastManager = p2.c_2.a(context);
        FirebaseMessageReceiver receiver = this.receiver;
        HashMap receivers;
        receivers = broadcastManager.b;
        // Registration locks on the same map, which keeps both maps consistent while records are
        // removed.
        synchronized (receivers) {
            ArrayList records = (ArrayList) broadcastManager.b.remove(receiver);
            if (records != null) {
                // Indices run downward so removing by index never skips an entry.
                for (int i = records.size() - 1; i >= 0; i--) {
                    p2.b_2 record = (p2.b_2) records.get(i);
                    // Each record is flagged through d, and action entries are matched to this
                    // receiver by identity.
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList actionRecords = (ArrayList) broadcastManager.c.get(action);
                        if (actionRecords != null) {
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                p2.b_2 actionRecord = (p2.b_2) actionRecords.get(k);
                                if (actionRecord.b == receiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action left with no records is dropped from the map.
                            if (actionRecords.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    // Registers the receiver for "firebase_message" broadcasts in the local broadcast manager
    @Override
    public final void g(androidx.lifecycle.B owner) {
        Logger.INSTANCE.i("FbsMsgReceiver", "Registering receiver for firebase message");
        p2.c_2 broadcastManager = p2.c_2.a(context);
        FirebaseMessageReceiver receiver = this.receiver;
        IntentFilter filter = new IntentFilter("firebase_message");
        synchronized (broadcastManager.b) {
            p2.b_2 record = new p2.b_2(filter, receiver);
            // Each call adds another record. Registering twice leaves two records for this
            // receiver, and f removes both.
            ArrayList records = (ArrayList) broadcastManager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.b.put(receiver, records);
            }
            records.add(record);
            // The filter holds only "firebase_message", so one record is added under that action.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = (ArrayList) broadcastManager.c.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.c.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }
}
