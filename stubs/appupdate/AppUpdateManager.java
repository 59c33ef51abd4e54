// Stand-in for the Play Store's in-app update manager (its service does not run here). The store is
// not asked: it answers "no update" (availability 1) and downloads nothing. Only a test's own call
// to answerUpdateInfo or answerInstallState hands on another answer.
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.app.PendingIntent;

import com.google.android.gms.tasks.OnSuccessListener;

import installs.InstallStateCallback;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {

    public final Context context;
    public final List<InstallStateCallback> installListeners = new ArrayList<>();
    public final List<OnSuccessListener<UpdateInfo>> updateInfoRequests = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public void registerListener(InstallStateCallback listener) {
        installListeners.add(listener);
    }

    public void requestUpdateInfo(OnSuccessListener<UpdateInfo> callback) {
        updateInfoRequests.add(callback);
        callback.onSuccess(new UpdateInfo(1, null));
    }

    public void answerUpdateInfo(UpdateInfo info) {
        for (OnSuccessListener<UpdateInfo> callback : updateInfoRequests) {
            callback.onSuccess(info);
        }
    }

    public void answerInstallState(Object state) {
        for (InstallStateCallback listener : installListeners) {
            listener.onStateUpdate(state);
        }
    }

    /** Starts the info's intent for that update type, and tells whether there was one. */
    public boolean startUpdateFlowForResult(UpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.intentFor(UpdateOptions.forType(type));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Restarts the app from its launcher activity. */
    public void completeUpdate() {
        // Nothing is installed before this restart, unlike Play Core, whose completeUpdate
        // installs the downloaded update and then restarts the app.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
