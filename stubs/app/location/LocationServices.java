// Stand-in for Google Play services location (not served here): the location API's descriptor.
package app.location;

import app.api.Api;

public final class LocationServices {

    public static final Api<Api.c_2.c_3> a = new Api<>("LocationServices.API");
}
