/*
 * Follows the location path end to end: MainActivity sends start and stop intents, the test hands
 * the start intent to a LocationService built by Robolectric, and the service shows a foreground
 * notification and registers for GPS updates. Simulated fixes land in LocationService's static
 * coordinates and then in the main screen's text. Permission denial, the notification's contents,
 * the request interval and the stop command are each checked.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class LocationServiceTest extends AppTest {

    /**
     * Builds a GPS fix carrying the current elapsed-time stamp, then idles 5 seconds so delivery
     * and at least one locationUpdater pass run.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        idle(5);
    }

    private ServiceController<LocationService> start(MainActivity activity) {
        // Robolectric records the service intent instead of starting the service, so the start
        // intent is taken from the activity and replayed into a built service.
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals("startLocationService", start.getAction());
        // startCommand(0, 1) passes no flags and start id 1; the stop test later uses id 2.
        return Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void mainScreenStartsTheServiceOncePermittedAndStopsIt() {
        // Denied before the activity is built, so onCreate takes the request-permission branch.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Called by hand because Robolectric shows no permission dialog; the arguments stand for a
        // user granting the request.
        activity.onRequestPermissionsResult(MainActivity.LOCATION_PERMISSION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("startLocationService", shadowOf(activity).getNextStartedService().getAction());

        // Pausing and stopping send nothing; only destroy sends the stop action.
        controller.pause().stop().destroy();
        assertEquals("stopLocationService", shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void startShowsNotificationAndFixesReachTheMainScreen() {
        MainActivity activity = launch();
        LocationService service = start(activity).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Location Service", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Running", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("location_notification_channel", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(notification.contentIntent.isImmutable());

        // One second of idling before the request list is read; the first GPS request asks for a
        // 4000 ms interval.
        idle(1);
        assertEquals(4000L, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        // Two fixes show that the latest wins: 41.5, 29.25 replaces 41.0, 29.0.
        fix(41.0, 29.0);
        fix(41.5, 29.25);
        assertEquals(41.5, LocationService.latitude, 0);
        assertEquals(29.25, LocationService.longitude, 0);
        // The text is latitude, comma and space, then longitude, in double's toString form.
        assertEquals("41.5, 29.25", activity.locationTextView.getText().toString());
    }

    @Test
    public void stopRemovesTheUpdatesAndStopsTheService() {
        MainActivity activity = launch();
        ServiceController<LocationService> controller = start(activity);
        idle(1);
        fix(41.5, 29.25);

        // Delivers a second command to the same service, with the stop action and start id 2.
        LocationService service = controller.withIntent(
                new Intent(app, LocationService.class).setAction("stopLocationService")).startCommand(0, 2).get();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // A fix after the stop must leave the stored values as they were, which shows the updates
        // are gone.
        fix(10.0, 20.0);
        assertEquals(41.5, LocationService.latitude, 0);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
