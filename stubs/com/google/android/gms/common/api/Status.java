// Stand-in for Google Play services (not served here): a status code and the PendingIntent
// that resolves it, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {

    public final int statusCode;
    public final PendingIntent resolution;

    public Status(int code, PendingIntent resolution) {
        statusCode = code;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }
}
