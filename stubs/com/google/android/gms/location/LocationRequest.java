// Stand-in for Google Play services location (not served here): how often and how exactly to
// locate. The fastest interval follows the interval (a sixth of it) until it is set explicitly.
package com.google.android.gms.location;

import com.google.android.gms.common.internal.d_2;

public class LocationRequest {

    public int a = 102;
    public long c = 3600000L;
    public long d = 600000L;
    public boolean e;

    /** Checks an interval in milliseconds. */
    public static void l(long millis) {
        d_2.b(millis >= 0, "Interval must not be negative: " + millis);
    }

    public LocationRequest k(int priority) {
        a = priority;
        return this;
    }
}
