/*
 * Handles the result of a location settings check. A successful result only shows a toast. A
 * failure with status code 6 that carries a resolution starts that resolution's intent sender
 * through the activity with request code 1001, so the activity's onActivityResult receives the
 * outcome under that code. Other failures are only printed.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalmevik.gpsLocation_digital_compass.MainActivity;

import location.SettingsResponse;

import java.util.Objects;

public class LocationSettingsCallback implements OnCompleteListener<SettingsResponse> {

    public final MainActivity activity;

    public LocationSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<SettingsResponse> task) {
        try {
            // getResult throws ApiException when the settings are not satisfied, so the toast
            // is skipped.
            SettingsResponse response = task.getResult(ApiException.class);
            // All location settings are satisfied.
            Toast.makeText(activity, "GPS is already turned on", Toast.LENGTH_SHORT).show();

        } catch (ApiException exception) {
            exception.printStackTrace();
            // 6: resolution required
            if (exception.getStatusCode() == 6) {
                try {
                    // Cast to a resolvable exception.
                    ApiException resolvable = (ResolvableApiException) exception;
                    Status status = resolvable.getStatus();
                    if (status.hasResolution()) {
                        PendingIntent pendingIntent = status.getResolution();
                        // requireNonNull turns a missing resolution into a NullPointerException
                        // with the message 'null reference', rather than letting getIntentSender
                        // fail later.
                        Objects.requireNonNull(pendingIntent, "null reference");
                        // The null fill-in intent and the zero flag mask, flag values and extra
                        // flags launch the intent sender unchanged.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
