// Stand-in for Google Play services (not served here): a status code c and the PendingIntent e
// that resolves it, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {

    public final int c;
    public final PendingIntent e;

    public Status(int code, PendingIntent resolution) {
        c = code;
        e = resolution;
    }

    public boolean k() {
        return e != null;
    }
}
