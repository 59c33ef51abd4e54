/*
 * Builds the main screen: four buttons and the location text each get a MenuClickListener with a
 * code from 0 to 4, and four dialogs are created up front for those listeners to use. Fixes flow
 * from LocationService's static latitude and longitude into the text through a main-thread
 * Runnable that polls once a second between onResume and onPause. The service is started by intent
 * once fine location permission is held, either at creation or after the permission answer, and is
 * told to stop in onDestroy. Creation also checks location settings and asks an AppUpdateManager
 * for update info, with listeners that get this activity.
 */
package com.zalmevik.gpsLocation_digital_compass;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.InstallStateListener;
import app.listeners.LocationSettingsCallback;
import app.listeners.MenuClickListener;
import app.listeners.UpdateFlowResultListener;
import appupdate.AppUpdateManager;
import location.SettingsClient;

/**
 * The main screen: map, search, compass and menu buttons, and the location text that the running
 * LocationService keeps up to date.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; answers
     * under any other code start nothing.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1;

    /** The address text view of the search dialog that was built last. */
    public static TextView dialogAddressTextView;

    public TextView locationTextView;
    public Dialog searchDialog;
    public Dialog menuDialog;
    public Dialog textDialog;
    public Dialog feedbackDialog;
    public String feedbackText;
    public ClickAction mapClickAction;
    public ClickAction searchClickAction;
    public ClickAction compassClickAction;
    public ClickAction menuClickAction;
    public AppUpdateManager appUpdateManager;

    /**
     * Bound to the main looper so locationUpdater touches the TextView on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the latest fix once one has arrived, and looks again every second while resumed. */
    public final Runnable locationUpdater = new Runnable() {
        @Override
        public void run() {
            // (0, 0) counts as no fix yet: the text keeps its layout value until either coordinate
            // is nonzero, so a fix at exactly 0, 0 is never shown.
            if (LocationService.latitude != 0 || LocationService.longitude != 0) {
                locationTextView.setText(LocationService.latitude + ", " + LocationService.longitude);
            }
            // Reposts itself on every run; only the removeCallbacks in onPause ends the loop, and
            // the post in onResume starts it again.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created once here, so every click reuses the same Dialog objects; the tests read these
        // fields to see which dialog is showing.
        searchDialog = new Dialog(this, R.style.NoTitleDialog2);
        menuDialog = new Dialog(this, R.style.NoTitleDialog2);
        textDialog = new Dialog(this, R.style.NoTitleDialog2);
        feedbackDialog = new Dialog(this, R.style.NoTitleDialog2);

        locationTextView = findViewById(R.id.locationTextView);
        mapClickAction = new ClickAction(findViewById(R.id.map_button));
        searchClickAction = new ClickAction(findViewById(R.id.search_button));
        compassClickAction = new ClickAction(findViewById(R.id.compass_button));
        menuClickAction = new ClickAction(findViewById(R.id.menu_button));
        // The int picks the action: 0 for map, 1 for search, 2 for compass, 3 for menu and 4 for
        // the location text.
        findViewById(R.id.map_button).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.search_button).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.compass_button).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.menu_button).setOnClickListener(new MenuClickListener(this, 3));
        locationTextView.setOnClickListener(new MenuClickListener(this, 4));

        // With the permission already held the service starts at once; otherwise the start waits
        // for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            sendLocationServiceAction("startLocationService");
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }

        // The settings check result is handed straight to the callback's onComplete instead of
        // being registered as a listener.
        new LocationSettingsCallback(this).onComplete(new SettingsClient(this).checkLocationSettings());

        appUpdateManager = new AppUpdateManager(this);
        // Listeners get this activity so they can show the restart snackbar or launch the update
        // flow from it.
        appUpdateManager.registerListener(new InstallStateListener(this));
        appUpdateManager.requestUpdateInfo(new UpdateFlowResultListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is requested; an empty
        // array, as after a cancelled request, starts nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendLocationServiceAction("startLocationService");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post rather than postDelayed, so the text refreshes at once on resume.
        handler.post(locationUpdater);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(locationUpdater);
    }

    @Override
    protected void onDestroy() {
        // Sent on every destroy; the service's stop command removes its location updates and stops
        // the service.
        sendLocationServiceAction("stopLocationService");
        super.onDestroy();
    }

    public void sendLocationServiceAction(String action) {
        Intent intent = new Intent(this, LocationService.class).setAction(action);
        // Only the start goes through startForegroundService, because a service started that way
        // must then call startForeground; the other actions use plain startService.
        if (action.equals("startLocationService")) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
    }

    /** Shares the same text as the compass screen's share item. */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Joined as app name, blank line, share message, newline, then the store link built from
        // the package id; the tests compare against this exact layout.
        String shareMessage = getString(R.string.app_name) + "\n\n" + getString(R.string.share_message)
                + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_message));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // The chooser wraps the send intent, and AppTest.started unwraps EXTRA_INTENT to read it.
        startActivity(Intent.createChooser(shareIntent, "share app"));
    }
}
