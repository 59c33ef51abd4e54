package app.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.zalmevik.gpsLocation_digital_compass.MainActivity;

import api.ResolvableStatusException;
import api.StatusException;
import location.SettingsResponse;
import tasks.CompleteListener;
import tasks.TaskHandle;

import java.util.Objects;

/**
 * Reacts to the location settings check: it shows a toast when GPS is on, and otherwise asks the
 * system to resolve the settings.
 */
public class LocationSettingsCallback implements CompleteListener<SettingsResponse> {

    public final MainActivity activity;

    public LocationSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TaskHandle<SettingsResponse> task) {
        try {
            // getResult throws StatusException when the settings are not satisfied, so the toast
            // is skipped.
            SettingsResponse response = task.getResult(StatusException.class);
            // All location settings are satisfied.
            Toast.makeText(activity, "GPS is already turned on", Toast.LENGTH_SHORT).show();

        } catch (StatusException exception) {
            exception.printStackTrace();
            // 6: resolution required
            if (exception.status.statusCode == 6) {
                try {
                    // Cast to a resolvable exception.
                    StatusException resolvable = (ResolvableStatusException) exception;
                    Status status = resolvable.status;
                    if (status.hasResolution()) {
                        PendingIntent pendingIntent = status.resolution;
                        Objects.requireNonNull(pendingIntent, "null reference");
                        // The activity's result handler must match request code 1001 to learn the
                        // user's choice.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
