package app.listeners;

import android.content.DialogInterface;

import com.zalmevik.gpsLocation_digital_compass.MainActivity;

/**
 * Shares the app from a dialog button, then closes the dialog.
 */
public final class ShareAppListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    /**
     * whichButton is ignored, so any button bound to this listener shares.
     */
    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        activity.shareApp();
        // Dismiss runs after sharing has started.
        dialog.dismiss();
    }
}
