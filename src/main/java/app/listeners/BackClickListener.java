/*
 * Forwards a view click to the held compass activity's onBackPressed, so this button follows the
 * same back handling as the activity itself.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.gpsLocation_digital_compass.CompassActivity;

/**
 * Goes back from the compass screen.
 */
public class BackClickListener implements View.OnClickListener {

    public final CompassActivity activity;

    public BackClickListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
