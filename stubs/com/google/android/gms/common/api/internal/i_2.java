// Stand-in for Google Play services (not served here): the unregister call of a registration.
package com.google.android.gms.common.api.internal;

public final class i_2 {

    public final e_2<?> a;
    public final c_2.a_2<?> b;

    public i_2(e_2<?> registration, c_2.a_2<?> key) {
        a = registration;
        b = key;
    }

    public void run() {
        a.b.run();
    }
}
