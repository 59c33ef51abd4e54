/*
 * Handles two buttons that both read one EditText and show only a toast when its trimmed text is
 * empty. Mode 0 hands the text to the Google Maps app as a geo search query. Any other mode sends
 * the text as feedback through an email chooser and then closes the activity's feedback dialog.
 * MenuClickListener builds this with mode 0 for the search dialog and mode 1 for the feedback
 * dialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmevik.gpsLocation_digital_compass.MainActivity;
import com.zalmevik.gpsLocation_digital_compass.R;

/**
 * Handles the address search button (mode 0) and the feedback submit button (other modes).
 */
public final class SearchOrFeedbackListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final EditText input;

    public SearchOrFeedbackListener(MainActivity activity, EditText input, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (input.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, "Please Enter Address!", Toast.LENGTH_SHORT)
                            .show();
                } else {

                    // geo:0,0 with q asks the maps app to search for the query rather than centre
                    // on coordinates. Uri.encode escapes spaces and symbols, so 'Main St' becomes
                    // 'Main%20St'.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(input.getText().toString()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed app of that package handles
                    // the intent, so startActivity is called only when a handler exists.
                    if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(mapIntent);
                    } else {
                        Toast.makeText(activity, "Please install a maps application", Toast.LENGTH_LONG)
                                .show();
                    }
                }
                break;
            default:
                if (input.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, "Please write something!", Toast.LENGTH_SHORT).show();
                } else {
                    String emailSubject = activity.getString(R.string.app_name);
                    activity.feedbackText = input.getText().toString();
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // EXTRA_EMAIL takes an array of recipients; here it holds the single address
                    // from the email_feedback string.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.email_feedback)});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, activity.feedbackText);
                    emailIntent.setPackage("com.google.android.gm");
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    emailIntent.setType("message/rfc822");
                    activity.startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
                    activity.feedbackDialog.dismiss();
                }
                break;
        }
    }
}
