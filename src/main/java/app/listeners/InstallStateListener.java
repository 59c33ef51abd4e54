/*
 * Receives install state updates as an untyped Object and casts it to InstallState. For status 11
 * it shows an indefinite snackbar whose RESTART action is a MenuClickListener in mode 7, and that
 * listener calls completeUpdate on the activity's appUpdateManager.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.zalmevik.gpsLocation_digital_compass.MainActivity;
import com.zalmevik.gpsLocation_digital_compass.R;

import installs.InstallStateCallback;

/**
 * Offers a restart once an app update has been downloaded.
 */
public final class InstallStateListener implements InstallStateCallback {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        // If the callback passes anything other than an InstallState, this cast throws
        // ClassCastException.
        InstallState state = (InstallState) obj;
        if (state.installStatus() == 11) {
            // LENGTH_INDEFINITE keeps the snackbar on screen until its action is tapped or it is
            // dismissed some other way.
            Snackbar snackbar = Snackbar.make(
                    activity.findViewById(android.R.id.content)
                    , "An update has just been downloaded."
                    , Snackbar.LENGTH_INDEFINITE
            ).setAction("RESTART", new MenuClickListener(activity, 7));
            int snackbarActionTextColor = activity.getResources().getColor(R.color.snackbar_action_text_color);
            snackbar.setActionTextColor(snackbarActionTextColor);
            snackbar.show();
        }
    }
}
