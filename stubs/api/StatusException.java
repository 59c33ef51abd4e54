// Stand-in for Google Play services (not served here): a failed call and its Status.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super("status " + status.statusCode);
        this.status = status;
    }
}
