// Stand-in for Google Play services' API manager (not served here): one per process. Its handler
// takes message 8, a register call, runs it and keeps it by its listener key until it is removed.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.location.LocationClient;
import app.registration.RegisterMessage;
import app.tasks.CompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 implements Handler.Callback {

    public static b_2 instance;

    public final Handler n = new Handler(Looper.getMainLooper(), this);
    public final AtomicInteger i = new AtomicInteger();
    public final Map<c_2.a_2<?>, j_2> registrations = new HashMap<>();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Announces a call for the client; the stand-in keeps no record of calls. */
    public void f(CompletionSource<?> source, int methodKey, LocationClient client) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 8) {
            return false;
        }
        RegisterMessage message = (RegisterMessage) msg.obj;
        registrations.put(message.call.a.unregister.b, message.call);
        message.call.run(message.client);
        return true;
    }

    /** Removes the registration of that listener key, if there is one. */
    public void unregister(c_2.a_2<?> key) {
        j_2 call = registrations.remove(key);
        if (call != null) {
            call.a.unregister.run();
        }
    }
}
