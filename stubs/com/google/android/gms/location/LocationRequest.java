// Stand-in for Google Play services location (its service does not run here): how often and how
// exactly to locate. The fastest interval follows the interval (a sixth of it) until it is set
// explicitly.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.Preconditions;

public class LocationRequest {

    public int priority = 102;
    public long interval = 3600000L;
    public long fastestInterval = 600000L;
    public boolean explicitFastestInterval;

    /** Checks an interval in milliseconds. */
    public static void checkInterval(long millis) {
        Preconditions.checkArgument(millis >= 0, "Interval must not be negative: " + millis);
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
