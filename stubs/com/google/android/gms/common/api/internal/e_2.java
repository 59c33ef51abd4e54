// Stand-in for Google Play services (not served here): a listener registration, a the register
// function, b the unregister function, c the holder, d the method key.
package com.google.android.gms.common.api.internal;

import app.location.LocationRegistrationRequest;
import app.location.LocationUnregister;

public class e_2<L> {

    public LocationRegistrationRequest a;
    public LocationUnregister b;
    public c_2<L> c;
    public int d;
}
