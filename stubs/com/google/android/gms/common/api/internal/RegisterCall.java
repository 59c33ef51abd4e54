// Stand-in for Google Play services (its service does not run here): the register call of a
// registration, completing its source once registered.
package com.google.android.gms.common.api.internal;

import app.location.LocationClient;
import app.registration.RegisterTask;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterCall {

    public final RegisterTask task;
    public final TaskCompletionSource<Void> source;

    public RegisterCall(RegisterTask task, TaskCompletionSource<Void> source) {
        this.task = task;
        this.source = source;
    }

    public void run(LocationClient client) {
        task.register(client, source);
    }
}
