/*
 * Shows a compass image that turns to follow the device heading, under a toolbar that has back
 * navigation and an overflow menu for rating, sharing and an info dialog. Accelerometer and
 * magnetometer listeners are registered in onResume and removed in onPause, so headings are worked
 * out only while the activity is in the foreground. Each sensor event smooths the stored gravity
 * or field vector, derives a rotation matrix and an azimuth from both vectors, and animates the
 * image from the last heading to the new one.
 */
package com.zalmevik.gpsLocation_digital_compass;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import app.listeners.BackClickListener;
import app.listeners.MenuClickListener;

import java.util.Objects;

public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    public Toolbar toolbar;

    public Dialog infoDialog;

    /**
     * Low-pass filtered sensor vectors; both start at zero and each is updated only by its own
     * sensor type.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    /**
     * Heading in degrees within [0, 360); previousDegree holds the angle the last animation ended
     * at.
     */
    public float currentDegree = 0f;
    public float previousDegree = 0f;
    public ImageView compassImage;
    public SensorManager smManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        // Created once; its layout and button listener are set each time the info item is chosen.
        infoDialog = new Dialog(this, R.style.NoTitleDialog2);

        compassImage = findViewById(R.id.imageView);
        smManager  = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // adding toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if no action bar is set; setSupportActionBar just above provides
        // one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        Drawable drawable = toolbar.getOverflowIcon();
        if(drawable != null){
            drawable = DrawableCompat.wrap(drawable);
            // mutate gives this icon its own state, so the white tint does not reach other
            // drawables loaded from the same resource.
            drawable.mutate();
            drawable.setTint(getResources().getColor(R.color.white));
            toolbar.setOverflowIcon(drawable);
        }
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rate_app_menu:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                break;
            case R.id.share_app_menu:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text carries the app name, a blank line, the share message and the store
                // link for this package.
                String shareMessage= getString(R.string.app_name)+"\n\n"+getString(R.string.share_message) +
                        "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.share_message));
                shareIntent.putExtra(Intent.EXTRA_TEXT,shareMessage);
                startActivity(Intent.createChooser(shareIntent,"share app"));
                break;
            case R.id.info_compass_menu:
                infoDialog.setContentView(R.layout.info_diyalog);
                View button = infoDialog.findViewById(R.id.button_dialog);
                button.setOnClickListener(new MenuClickListener(this));
                infoDialog.show();
                break;
        }
        // True is returned for every item, including ids that match no case.
        return true;
}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPause(){
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no events arrive while
        // paused.
        smManager.unregisterListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Both sensors feed the same onSensorChanged at game rate.
        smManager.registerListener(this, smManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        smManager.registerListener(this, smManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
        // Exponential smoothing moves the stored value 3 percent of the way toward each reading:
        // from 0, a reading of 9.81 gives 0.2943.
        final float alpha = 0.97f;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
            geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
            geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];

        }

        float[] r = new float[9];
        float[] i = new float[9];
        // Uses both smoothed vectors; when it returns false, nothing is animated for this event.
        boolean success = SensorManager.getRotationMatrix(r, i, gravity, geomagnetic);

        if (success) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(r, orientation);
            // orientation[0] is the azimuth in radians between -pi and pi, so this value falls
            // between -180 and 180.
            currentDegree = (float) Math.toDegrees(orientation[0]);
            // Shifts into [0, 360): -90 becomes 270, and 45 stays 45.
            currentDegree = (currentDegree + 360) % 360;
            // The angles are negated so the image turns against the heading, pivoting on its
            // centre; a change from 30 to 45 degrees animates from -30 to -45.
            Animation ra = new RotateAnimation(
                    -previousDegree,
                    -currentDegree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            // Saved so the next animation starts where this one ends.
            previousDegree = currentDegree;

            ra.setDuration(500);

            ra.setRepeatCount(0);
            // Fill-after keeps the final angle once the 500 ms run ends; every event starts a new
            // animation on the image.
            ra.setFillAfter(true);

            compassImage.startAnimation(ra);
        }
    }}
}
