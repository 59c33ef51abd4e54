/*
 * Checks what MainActivity shows at launch for each GPS provider state. With the provider left as
 * the shared setup leaves it, the activity shows a toast and makes no settings request. With the
 * provider off, it makes a request with code 1001 that leads to the location source settings, and
 * it shows no toast.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SettingsCheckTest extends AppTest {

    @Test
    public void gpsOnShowsToast() {
        MainActivity activity = launch();
        assertEquals("GPS is already turned on", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void gpsOffAsksForTheLocationSettings() {
        // This must happen before launch(), because the settings request asserted below is already
        // there once launch returns.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = launch();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(1001, request.requestCode);
        // Sending the request starts its intent, and the shadow records that as the next started
        // activity. The settings action asserted here proves that the request resolves to the
        // location source settings.
        request.send();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
