// Stand-in for Google Play services (not served here): a failure that the user can resolve.
package api;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusException extends StatusException {

    public ResolvableStatusException(Status status) {
        super(status);
    }
}
