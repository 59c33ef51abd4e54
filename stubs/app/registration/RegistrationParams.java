// Stand-in for Google Play services (not served here): the register half of a registration.
package app.registration;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.e_2;

public final class RegistrationParams {

    public final e_2<?> registration;
    public final c_2<?> holder;
    public final int methodKey;

    /** features and autoResolve tune a connection that the stand-in does not make. */
    public RegistrationParams(e_2<?> registration, c_2<?> holder, Object features, boolean autoResolve, int methodKey) {
        this.registration = registration;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
