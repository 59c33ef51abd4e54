/*
 * Drives CompassActivity under Robolectric with a fake accelerometer and magnetometer registered
 * before the activity is built. The tests check the toolbar and dial setup, that listening stops
 * on pause, that steady sensor readings turn the dial to the expected heading, and that the back
 * arrow and the rate, share and info menu items do their work. started from AppTest reads the
 * intents the menu sends.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

public class CompassActivityTest extends AppTest {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private ActivityController<CompassActivity> controller;
    private CompassActivity activity;

    @Before
    public void openCompass() {
        sensorManager = app.getSystemService(SensorManager.class);
        // Added before setup so the sensors exist when the activity registers for them; the
        // hasListener checks below confirm it did.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        controller = Robolectric.buildActivity(CompassActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensWithToolbarAndDialAndListensOnlyWhileResumed() {
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNull(actionBar.getTitle());
        assertNotNull(activity.toolbar.getNavigationIcon());
        assertNotNull(activity.compassImage.getDrawable());
        assertTrue(shadowOf(sensorManager).hasListener(activity, accelerometer));
        assertTrue(shadowOf(sensorManager).hasListener(activity, magnetometer));

        controller.pause();
        // Without a sensor argument hasListener looks at all sensors, so pause must have
        // unregistered both.
        assertFalse(shadowOf(sensorManager).hasListener(activity));
    }

    @Test
    public void dialTurnsToTheHeading() {
        // Lying flat, top edge to the east: magnetic north lies along the device's -x axis.
        for (int i = 0; i < 100; i++) {
            // Gravity along +z means the device lies face up; the field's horizontal part points
            // to -x and its vertical part points down, as in the northern hemisphere. The same
            // pair is sent 100 times.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    accelerometer, new float[]{0f, 0f, 9.81f}).build());
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    magnetometer, new float[]{-22f, 0f, -40f}).build());
        }
        // North along -x puts the device's top (+y) toward east, so the azimuth is 90 degrees,
        // which the activity stores in currentDegree.
        assertEquals(90f, activity.currentDegree, 0.5f);

        Animation animation = activity.compassImage.getAnimation();
        Transformation end = new Transformation();
        // Gives the animation a 100 by 100 view and parent, so its pivot values resolve before it
        // is sampled.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        // Samples at 1000 ms after a start of 0; the test relies on that being the final angle.
        animation.getTransformation(1000, end);
        float[] values = new float[9];
        end.getMatrix().getValues(values);
        // In a rotation matrix MSCALE_X is cos θ and MSKEW_Y is sin θ, so atan2 recovers θ; -90
        // shows the dial turns opposite to the heading.
        assertEquals(-90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void backArrowGoesBack() {
        ViewGroup toolbar = activity.toolbar;
        // The toolbar's navigation button is an ImageButton child, so clicking each one reaches
        // the back arrow without knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuRatesSharesAndShowsInfo() {
        shadowOf(activity).clickMenuItem(R.id.rate_app_menu);
        // started flushes the looper and unwraps a chooser, so one helper reads both the rate
        // intent and the shared text.
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                started(activity).getDataString());

        shadowOf(activity).clickMenuItem(R.id.share_app_menu);
        assertEquals(activity.getString(R.string.app_name) + "\n\n" + activity.getString(R.string.share_message)
                        + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                started(activity).getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.info_compass_menu);
        assertTrue(activity.infoDialog.isShowing());
        // The info dialog is the latest one shown, so its button_dialog is found through
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog).performClick();
        assertFalse(activity.infoDialog.isShowing());
    }
}
