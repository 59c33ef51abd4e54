/*
 * When the update-info lookup succeeds, starts the update flow through the activity's
 * appUpdateManager with request code 100. This happens only when availability is 2 and an intent
 * exists for update type 0.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalmevik.gpsLocation_digital_compass.MainActivity;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

/**
 * Starts the update flow when an update is available.
 */
public final class UpdateFlowResultListener implements OnSuccessListener<UpdateInfo> {

    public final MainActivity activity;

    public UpdateFlowResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UpdateInfo result) {
        if (result.availability == 2 && result.intentFor(UpdateOptions.forType(0)) != null) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(result,0,activity,100);
            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the flow is only printed, and no retry follows.
                e.printStackTrace();
            }
        }
    }
}
