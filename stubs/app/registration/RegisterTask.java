// Stand-in for Google Play services (its service does not run here): a listener's register and
// unregister calls.
package app.registration;

import app.location.LocationClient;

import com.google.android.gms.common.api.internal.UnregisterCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterTask {

    public final RegistrationParams params;
    public final UnregisterCall unregister;
    public final ExecutorHolder executor;

    public RegisterTask(RegistrationParams params, UnregisterCall unregister, ExecutorHolder executor) {
        this.params = params;
        this.unregister = unregister;
        this.executor = executor;
    }

    public void register(LocationClient client, TaskCompletionSource<Void> source) {
        executor.execute(() -> params.registration.register.run(client, source));
    }
}
