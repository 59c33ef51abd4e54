// Stand-in for Google Play services' API manager (its service does not run here): one per process.
// Its handler takes message 8, a register call, runs it and keeps it by its listener key until it
// is removed.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.location.LocationClient;
import app.registration.RegisterMessage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager implements Handler.Callback {

    public static GoogleApiManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger generation = new AtomicInteger();
    public final Map<ListenerHolder.ListenerKey<?>, RegisterCall> registrations = new HashMap<>();

    public static synchronized GoogleApiManager getInstance() {
        if (instance == null) {
            instance = new GoogleApiManager();
        }
        return instance;
    }

    /** Announces a call for the client; the stand-in keeps no record of calls. */
    public void announceCall(TaskCompletionSource<?> source, int methodKey, LocationClient client) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 8) {
            return false;
        }
        RegisterMessage message = (RegisterMessage) msg.obj;
        registrations.put(message.call.task.unregister.key, message.call);
        message.call.run(message.client);
        return true;
    }

    /** Removes the registration of that listener key, if there is one. */
    public void unregister(ListenerHolder.ListenerKey<?> key) {
        RegisterCall call = registrations.remove(key);
        if (call != null) {
            call.task.unregister.run();
        }
    }
}
