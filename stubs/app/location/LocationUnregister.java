// Stand-in for Google Play services location (its service does not run here): removes what the
// registration gave the device's LocationManager, and releases the listener.
package app.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationUnregister {

    public final ListenerHolder<?> holder;
    public LocationManager locationManager;
    public LocationListener listener;

    public LocationUnregister(LocationClient client, ListenerHolder<?> holder) {
        this.holder = holder;
    }

    public void run() {
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        holder.clear();
    }
}
