// Stand-in for Google Play services (its service does not run here): the unregister call of a
// registration.
package com.google.android.gms.common.api.internal;

public final class UnregisterCall {

    public final RegistrationMethods<?> registration;
    public final ListenerHolder.ListenerKey<?> key;

    public UnregisterCall(RegistrationMethods<?> registration, ListenerHolder.ListenerKey<?> key) {
        this.registration = registration;
        this.key = key;
    }

    public void run() {
        registration.unregister.run();
    }
}
