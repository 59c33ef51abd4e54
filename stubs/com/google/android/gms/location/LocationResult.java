// Stand-in for Google Play services location (not served here): the locations of one update.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    public final List<Location> a;

    public LocationResult(List<Location> locations) {
        a = locations;
    }

    /** The last location, or null when there is none. */
    public Location k() {
        return a.isEmpty() ? null : a.get(a.size() - 1);
    }
}
