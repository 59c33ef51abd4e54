// Stand-in for Google Play services location (its service does not run here): the locations of one
// update.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The last location, or null when there is none. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
