// Stand-in for Google Play services (its service does not run here): the register half of a
// registration.
package app.registration;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;

public final class RegistrationParams {

    public final RegistrationMethods<?> registration;
    public final ListenerHolder<?> holder;
    public final int methodKey;

    /** features and autoResolve tune a connection that the stand-in does not make. */
    public RegistrationParams(RegistrationMethods<?> registration, ListenerHolder<?> holder, Object features, boolean autoResolve, int methodKey) {
        this.registration = registration;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
