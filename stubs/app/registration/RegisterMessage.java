// Stand-in for Google Play services (not served here): message 8 of the API manager's handler.
package app.registration;

import app.location.LocationClient;

import com.google.android.gms.common.api.internal.j_2;

public final class RegisterMessage {

    public final j_2 call;
    public final int generation;
    public final LocationClient client;

    public RegisterMessage(j_2 call, int generation, LocationClient client) {
        this.call = call;
        this.generation = generation;
        this.client = client;
    }
}
