package app.listeners;

import android.content.IntentSender;

import com.zalmevik.gpsLocation_digital_compass.MainActivity;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import playtasks.SuccessCallback;

/**
 * Starts the update flow when an update is available.
 */
public final class UpdateFlowResultListener implements SuccessCallback {

    public final MainActivity activity;

    public UpdateFlowResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        UpdateInfo result = (UpdateInfo) obj;
        // The flow starts only for availability 2 and only when the type-0 options yield an
        // intent.
        if (result.availability == 2 && result.intentFor(UpdateOptions.forType(0)) != null) {
            try {
                // The activity's result handler must match request code 100 to see this flow's
                // outcome.
                activity.appUpdateManager.startUpdateFlowForResult(result,0,activity,100);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
