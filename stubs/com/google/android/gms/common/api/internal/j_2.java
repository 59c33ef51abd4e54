// Stand-in for Google Play services (not served here): the register call of a registration,
// completing its source once registered.
package com.google.android.gms.common.api.internal;

import app.location.LocationClient;
import app.registration.RegisterTask;
import app.tasks.CompletionSource;

public final class j_2 {

    public final RegisterTask a;
    public final CompletionSource<Void> b;

    public j_2(RegisterTask task, CompletionSource<Void> source) {
        a = task;
        b = source;
    }

    public void run(LocationClient client) {
        a.register(client, b);
    }
}
