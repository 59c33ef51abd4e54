/*
 * Runs the app in its starting order under native graphics, so the captured picture is real
 * rendering. The permission and the GPS provider are set up first, then the activity is built,
 * then the service it asked for is started by hand. Only after that is a fix fed in. The main
 * looper is idled after each stage, so the work that stage posted is done before the next one
 * starts.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would (mvn -q test -Dtest=StartApp): grants the location permission,
 * turns GPS on with a fix, launches MainActivity, prints the location text and saves a picture of
 * the main screen to target/main-screen.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so it is already in place
        // whenever the launch code checks it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // setup() takes the activity through create, start and resume. visible() attaches its
        // window, so the decor view is laid out and has a size for the bitmap below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
        // The system starts the service that the app asks for.
        Intent service = shadowOf(app).getNextStartedService();
        // Robolectric only records started services; it does not run them. So the service is built
        // and started here from the recorded intent, which relies on the activity having asked for
        // one.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        // Runs what the service posted to the main thread while it started, so its update
        // registration is in place before the fix arrives.
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0082);
        fix.setLongitude(28.9784);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // Moves the clock two seconds ahead, so delayed main-thread work that follows the fix runs
        // before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Location text: " + activity.locationTextView.getText());

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout that visible() triggered. A view that was never laid out
        // gives zero, and createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        // PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
