// Stand-in for Google Play services (its service does not run here): a listener registration: the
// register and unregister functions, the listener holder and the method key.
package com.google.android.gms.common.api.internal;

import app.location.LocationRegistrationRequest;
import app.location.LocationUnregister;

public class RegistrationMethods<L> {

    public LocationRegistrationRequest register;
    public LocationUnregister unregister;
    public ListenerHolder<L> holder;
    public int methodKey;
}
