// Stand-in for Google Play services location (its service does not run here): a LocationRequest
// with the options the service adds; the stand-in uses only the request.
package app.request;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class LocationRequestInternal {

    public static final List<Object> defaultClients = Collections.emptyList();

    public final LocationRequest request;

    /** The options after the request tune what the stand-in does not do. */
    public LocationRequestInternal(LocationRequest request, List<?> clients, String tag, boolean option1,
                                   boolean option2, boolean option3, String name1, boolean option4,
                                   boolean option5, String name2, long limit) {
        this.request = request;
    }
}
