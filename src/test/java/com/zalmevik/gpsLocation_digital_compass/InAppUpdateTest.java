/*
 * Feeds hand-made update answers into MainActivity's AppUpdateManager and checks what the screen
 * does with them. Update info with value 1 starts nothing, and value 2 starts the flow through an
 * intent sender with request code 100. Install state 2 shows no snackbar, while 11 shows the
 * restart snackbar, whose action relaunches MainActivity.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;

import org.junit.Test;

import appupdate.UpdateInfo;

public class InAppUpdateTest extends AppTest {

    @Test
    public void availableUpdateStartsTheFlexibleFlow() {
        MainActivity activity = launch();
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        // Any PendingIntent serves as the flow here; the test only checks that an intent sender
        // request is made.
        PendingIntent flow = PendingIntent.getActivity(activity, 7, new Intent("update.FLOW"), PendingIntent.FLAG_IMMUTABLE);
        activity.appUpdateManager.answerUpdateInfo(new UpdateInfo(1, flow));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        activity.appUpdateManager.answerUpdateInfo(new UpdateInfo(2, flow));
        assertEquals(100, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void downloadedUpdateOffersRestart() {
        MainActivity activity = launch();
        activity.appUpdateManager.answerInstallState(new InstallState(2));
        // idle lets posted UI work, such as showing a snackbar, run before the view is looked up.
        idle(1);
        // A missing snackbar_text view means no snackbar is on screen.
        assertNull(activity.findViewById(R.id.snackbar_text));

        activity.appUpdateManager.answerInstallState(new InstallState(11));
        idle(1);
        assertEquals("An update has just been downloaded.",
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        TextView restart = activity.findViewById(R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        // The action text uses the color from the snackbar_action_text_color resource.
        assertEquals(activity.getColor(R.color.snackbar_action_text_color), restart.getCurrentTextColor());

        restart.performClick();
        // The restart click starts MainActivity again; the intent is read directly because no
        // chooser wraps it.
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    }
}
