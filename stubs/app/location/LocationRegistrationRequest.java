// Stand-in for Google Play services location (its service does not run here): registers a callback
// for updates with the device's LocationManager, at the request's interval, on the holder's looper.
package app.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import app.request.LocationRequestInternal;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

public final class LocationRegistrationRequest {

    public final LocationUnregister unregister;
    public final LocationRequestInternal request;
    public final ListenerHolder<LocationCallback> holder;

    /** The callback is reached through holder, and the client that registers is the one run() is given. */
    public LocationRegistrationRequest(LocationClient client, LocationUnregister unregister, LocationCallback callback,
                                       Object unused, LocationRequestInternal request, ListenerHolder<LocationCallback> holder) {
        this.unregister = unregister;
        this.request = request;
        this.holder = holder;
    }

    public void run(LocationClient client, TaskCompletionSource<Void> source) {
        LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener listener = location -> holder.notifyListener(
                callback -> callback.onLocationResult(new LocationResult(Collections.singletonList(location))));
        unregister.locationManager = manager;
        unregister.listener = listener;
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.request.interval, 0f, listener,
                holder.handler.getLooper());
        source.setResult(null);
    }
}
