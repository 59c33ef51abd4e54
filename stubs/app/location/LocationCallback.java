// Stand-in for Google Play services location (its service does not run here): receives location
// results.
package app.location;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {

    public abstract void onLocationResult(LocationResult locationResult);
}
