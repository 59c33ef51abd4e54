// Stand-in for Google Play services (not served here): the register call of a registration,
// completing its source once registered.
package com.google.android.gms.common.api.internal;

import app.location.LocationClient;
import app.registration.RegisterTask;
import app.tasks.CompletionSource;

public final class RegisterCall {

    public final RegisterTask task;
    public final CompletionSource<Void> source;

    public RegisterCall(RegisterTask task, CompletionSource<Void> source) {
        this.task = task;
        this.source = source;
    }

    public void run(LocationClient client) {
        task.register(client, source);
    }
}
