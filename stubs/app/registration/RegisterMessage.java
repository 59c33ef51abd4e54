// Stand-in for Google Play services (its service does not run here): message 8 of the API manager's
// handler.
package app.registration;

import app.location.LocationClient;

import com.google.android.gms.common.api.internal.RegisterCall;

public final class RegisterMessage {

    public final RegisterCall call;
    public final int generation;
    public final LocationClient client;

    public RegisterMessage(RegisterCall call, int generation, LocationClient client) {
        this.call = call;
        this.generation = generation;
        this.client = client;
    }
}
