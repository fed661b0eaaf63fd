/*
 * Implements MeasurementApi by handing every call to a MeasurementClient as a task object that
 * captures the client and the call's arguments. Calls that only write (log, set, clear) return as
 * soon as the task is submitted. Calls that read create a BundleResultReceiver, pass it inside the
 * task, then wait on receiver.get with a per-call limit before casting the answer to the expected
 * type. Some readers replace a missing answer with a default; the screen, app id and instance id
 * getters pass null straight through.
 */
package analytics.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.BundleResultReceiver;
import com.google.android.gms.internal.measurement.ClearConditionalUserPropertyTask;
import com.google.android.gms.internal.measurement.ClearUserPropertyTask;
import com.google.android.gms.internal.measurement.GenerateEventIdTask;
import com.google.android.gms.internal.measurement.GetAppInstanceIdTask;
import com.google.android.gms.internal.measurement.GetConditionalUserPropertiesTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenClassTask;
import com.google.android.gms.internal.measurement.GetCurrentScreenNameTask;
import com.google.android.gms.internal.measurement.GetGmpAppIdTask;
import com.google.android.gms.internal.measurement.GetMaxUserPropertiesTask;
import com.google.android.gms.internal.measurement.GetUserPropertiesTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetDefaultEventParamsTask;
import com.google.android.gms.internal.measurement.SetUserIdTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import measurement.MeasurementApi;

public final class MeasurementBridge implements MeasurementApi {
    /**
     * The one client all calls go through; generateEventId also increments its idCounter, so that
     * counter is state shared by every caller of this bridge.
     */
    public final MeasurementClient delegate;

    public MeasurementBridge(MeasurementClient client) {
        this.delegate = client;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        MeasurementClient client = this.delegate;
        // The getClass call throws NullPointerException when the delegate is null, so a missing
        // client fails here rather than inside the task.
        client.getClass();
        client.submit(new LogEventTask(client, origin, name, bundle));
    }

    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        List list;
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetConditionalUserPropertiesTask(client, name, prefix, receiver));
        // A null result, whether from no answer within the limit or from castResult giving null,
        // becomes an empty list, so this method never returns null.
        List result = (List) BundleResultReceiver.castResult(receiver.get(5000L), List.class);
        if (result == null) {
            list = Collections.emptyList();
        } else {
            list = result;
        }
        return list;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetMaxUserPropertiesTask(client, origin, receiver));
        // This call waits the longest (10000) and falls back to 25 when no Integer comes back.
        Integer num = (Integer) BundleResultReceiver.castResult(receiver.get(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void clearUserProperty(String name) {
        MeasurementClient client = this.delegate;
        client.getClass();
        client.submit(new ClearUserPropertyTask(client, name));
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetCurrentScreenNameTask(client, receiver));
        // Nothing replaces null here, so callers must handle a missing screen name after the 500
        // wait.
        return (String) BundleResultReceiver.castResult(receiver.get(500L), String.class);
    }

    @Override
    public final void setDefaultEventParams(Bundle bundle) {
        MeasurementClient client = this.delegate;
        client.getClass();
        client.submit(new SetDefaultEventParamsTask(client, bundle));
    }

    @Override
    public final void setUserId(String userId) {
        MeasurementClient client = this.delegate;
        client.getClass();
        client.submit(new SetUserIdTask(client, userId));
    }

    @Override
    public final long generateEventId() {
        long eventId;
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GenerateEventIdTask(client, receiver));
        Long result = (Long) BundleResultReceiver.castResult(receiver.get(500L), Long.class);
        if (result == null) {
            // Fall back to a locally generated id when the service does not answer in time
            long nanoTime = System.nanoTime();
            client.clock.getClass();
            // With no answer from the service, the id is a random long seeded from nanoTime XOR
            // currentTimeMillis, plus the pre-incremented counter; for example, a counter of 4
            // becomes 5 and 5 is added. The clock.getClass call only null-checks the clock.
            eventId = new Random(nanoTime ^ System.currentTimeMillis()).nextLong() + ++client.idCounter;
        } else {
            eventId = result.longValue();
        }
        return eventId;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        Map map;
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetUserPropertiesTask(client, origin, name, includeInternal, receiver));
        BaseBundle bundle = receiver.get(5000L);
        // A null or empty bundle gives an immutable empty map, while a non-empty one gives a new
        // mutable HashMap.
        if (bundle == null || bundle.size() == 0) {
            map = Collections.emptyMap();
        } else {
            HashMap hashMap = new HashMap(bundle.size());
            Set keySet = bundle.keySet();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = bundle.get(key);
                // Only Double, Long and String values are copied and any other type is dropped;
                // for example, {a: 1L, b: true} yields {a: 1}.
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        return map;
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetCurrentScreenClassTask(client, receiver));
        return (String) BundleResultReceiver.castResult(receiver.get(500L), String.class);
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        MeasurementClient client = this.delegate;
        client.getClass();
        client.submit(new ClearConditionalUserPropertyTask(client, origin, name, bundle));
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetGmpAppIdTask(client, receiver));
        // This read waits only 50, much shorter than the other reads, so a null app id is a likely
        // result when the service is slow.
        return (String) BundleResultReceiver.castResult(receiver.get(50L), String.class);
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient client = this.delegate;
        client.getClass();
        BundleResultReceiver receiver = new BundleResultReceiver();
        client.submit(new GetAppInstanceIdTask(client, receiver));
        return (String) BundleResultReceiver.castResult(receiver.get(500L), String.class);
    }
}
