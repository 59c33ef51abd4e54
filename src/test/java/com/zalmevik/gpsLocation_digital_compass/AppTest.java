/*
 * Base for the app's Robolectric tests: before each test it grants fine location, turns on the GPS
 * provider and zeroes LocationService's static coordinates, which would otherwise carry over
 * between tests. Subclasses call launch for a fully set up MainActivity, idle to advance the main
 * looper clock, and started to read the last activity intent.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The phone the tests run on: location permission granted, GPS on, no fix yet. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public Application app;
    public LocationManager locationManager;

    @Before
    public void setUpPhone() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationService.latitude = 0;
        LocationService.longitude = 0;
    }

    public MainActivity launch() {
        // setup runs create, start, resume and makes the activity visible, so onCreate's
        // permission branch has already sent the service start and the location poll is posted.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle(int seconds) {
        // Runs the main-looper tasks due within the given seconds; one second covers one
        // locationUpdater pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The activity that the app started last, or the one that a chooser offers. */
    public static Intent started(android.app.Activity activity) {
        // Flushes pending main-thread work first, so intents started by posted tasks are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getAction is called on the result, so a test that expected a start but got none fails
        // with a NullPointerException.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }
}
