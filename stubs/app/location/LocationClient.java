// Stand-in for Google Play services' fused location client (not served here). Its API manager is
// one per process, so any client can remove what another registered.
package app.location;

import android.content.Context;

import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.c_2;

public class LocationClient {

    public final Context context;
    public final b_2 apiManager = b_2.a();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void removeLocationUpdates(LocationCallback callback) {
        apiManager.unregister(new c_2.a_2<>(callback, LocationCallback.class.getSimpleName()));
    }
}
