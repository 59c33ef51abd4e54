// Stand-in for Google Play services' fused location client (its service does not run here). Its API
// manager is one per process, so any client can remove what another registered.
package app.location;

import android.content.Context;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;

public class LocationClient {

    public final Context context;
    public final GoogleApiManager apiManager = GoogleApiManager.getInstance();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void removeLocationUpdates(LocationCallback callback) {
        apiManager.unregister(new ListenerHolder.ListenerKey<>(callback, LocationCallback.class.getSimpleName()));
    }
}
