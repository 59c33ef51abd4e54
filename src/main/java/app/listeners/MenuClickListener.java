/*
 * Dispatches main-screen and menu clicks by the mode chosen at construction. Modes 0 to 13 cast
 * owner to MainActivity, and any other mode casts it to CompassActivity. Several modes inflate a
 * dialog held by the activity (searchDialog, menuDialog, textDialog, feedbackDialog) and register
 * new listeners of this class or its sibling classes on that dialog's buttons, so one click
 * creates the handlers for the next. Modes 0 to 3 first call the matching perform() action on the
 * activity before doing their own work.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmevik.gpsLocation_digital_compass.CompassActivity;
import com.zalmevik.gpsLocation_digital_compass.LocationService;
import com.zalmevik.gpsLocation_digital_compass.MainActivity;
import com.zalmevik.gpsLocation_digital_compass.R;

import java.util.Locale;

/**
 * MenuClickListener
 * modes 0-3 are the main screen button actions,
 * modes 4-13 handle the dialogs opened from them (copy, share etc.),
 * mode 14 closes the compass screen dialog.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The MainActivity constructor must be given a value from 0 to
     * 13, because any other value reaches the default branch, which casts to CompassActivity.
     */
    public final int mode;
    /**
     * Held as Object so that one class can serve both activities. Each branch casts it to the
     * activity type that its mode expects.
     */
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((MainActivity) owner).mapClickAction.perform();
                // Uses the coordinates last stored in LocationService's static fields. %f with
                // Locale.ENGLISH gives six decimals with a '.' separator, for example
                // 'loc:41.500000,28.250000'.
                @SuppressLint("DefaultLocale")
                String geoUri =
                        String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", LocationService.latitude, LocationService.longitude);
                ((MainActivity) owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
                break;
            case 1:
                MainActivity activity = ((MainActivity) owner);

                // search inflate diyalog here
                activity.searchClickAction.perform();
                // The layout is set again on every click, so the lookups and listeners below bind
                // to fresh views each time the dialog opens.
                activity.searchDialog.setContentView(R.layout.search_diyalog);
                final Button search = activity.searchDialog.findViewById(R.id.search_by_address);
                final Button coordinate = activity.searchDialog.findViewById(R.id.search_by_latlong);
                final Button converter = activity.searchDialog.findViewById(R.id.converter_dialog_btn);
                // Stored in a static field because CoordinateSearchListener mode 0 writes the
                // geocoded address into it.
                MainActivity.dialogAddressTextView = activity.searchDialog.findViewById(R.id.text_address_dialog_id);
                MainActivity.dialogAddressTextView.setMovementMethod(new ScrollingMovementMethod());
                EditText input = activity.searchDialog.findViewById(R.id.rate_app_dialog);
                final EditText latitudeInput = activity.searchDialog.findViewById(R.id.edit_text_latitude);
                final EditText longitudeInput = activity.searchDialog.findViewById(R.id.edit_text_long);

                // The converter button does the address lookup (mode 0) and the coordinate button
                // opens Maps (mode 1). Both read the same two fields.
                converter.setOnClickListener(
                        new CoordinateSearchListener(activity, latitudeInput, longitudeInput, 0)
                );
                search.setOnClickListener(
                        new SearchOrFeedbackListener(activity, input, 0)
                );
                coordinate.setOnClickListener(
                        new CoordinateSearchListener(activity, latitudeInput, longitudeInput, 1)
                );
                activity.searchDialog.show();
                break;
            case 2:
                ((MainActivity) owner).compassClickAction.perform();
                ((MainActivity) owner).startActivity(new Intent((MainActivity) owner, CompassActivity.class));
                break;
            case 3:
                ((MainActivity) owner).menuClickAction.perform();
                // inflate diyalog here
                ((MainActivity) owner).menuDialog.setContentView(R.layout.menu_diyalog);
                // Each menu button gets a new listener whose mode picks the action: 8 privacy, 9
                // contact, 10 rate, 11 share, 12 about.
                final Button rateBtn = ((MainActivity) owner).menuDialog.findViewById(R.id.rate_app_dialog);
                final Button shareBtn = ((MainActivity) owner).menuDialog.findViewById(R.id.share_app_dialog);
                final Button aboutBtn = ((MainActivity) owner).menuDialog.findViewById(R.id.about_app_dialog);
                final Button contactUsBtn = ((MainActivity) owner).menuDialog.findViewById(R.id.contact_us_dialog);
                final Button privacyPolicyBtn = ((MainActivity) owner).menuDialog.findViewById(R.id.privacy_app_dialog);
                privacyPolicyBtn.setOnClickListener(
                        new MenuClickListener((MainActivity) owner, 8));
                contactUsBtn.setOnClickListener(new MenuClickListener((MainActivity) owner, 9));
                rateBtn.setOnClickListener(new MenuClickListener((MainActivity) owner, 10));
                shareBtn.setOnClickListener(new MenuClickListener((MainActivity) owner, 11));
                aboutBtn.setOnClickListener(new MenuClickListener((MainActivity) owner, 12));
                ((MainActivity) owner).menuDialog.show();
                break;

            case 4:
                // When the location text is empty, no dialog opens, so there is nothing to copy or
                // share.
                if (!((MainActivity) owner)
                        .locationTextView.getText()
                        .toString()
                        .equals("")) {
                    ((MainActivity) owner).textDialog.setContentView(R.layout.text_click_dialog);
                    final Button copyBtn = ((MainActivity) owner).textDialog.findViewById(R.id.button_copy_dialog);
                    final Button shareTextBtn = ((MainActivity) owner).textDialog.findViewById(R.id.button_share_dialog);
                    copyBtn.setOnClickListener(
                            new MenuClickListener((MainActivity) owner, 5)
                    );
                    shareTextBtn.setOnClickListener(
                            new MenuClickListener((MainActivity) owner, 6)
                    );
                    ((MainActivity) owner).textDialog.show();
                }
                break;

            case 5:
                String link = ((MainActivity) owner).locationTextView.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager) ((MainActivity) owner).getSystemService(Context.CLIPBOARD_SERVICE);
                // 'link' is only the clip's label; the clipboard content is the full location
                // text.
                ClipData clip = ClipData.newPlainText("link", link);
                clipboard.setPrimaryClip(clip);
                Toast.makeText((MainActivity) owner, "link is Copied", Toast.LENGTH_SHORT).show();
                ((MainActivity) owner).textDialog.dismiss();
                break;

            case 6:
                String text = ((MainActivity) owner).locationTextView.getText().toString();
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared body is the location text with a leading newline, and the subject is
                // empty.
                String shareBody = "\n" + text;
                String shareSub = "";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                ((MainActivity) owner).startActivity(Intent.createChooser(shareIntent, "share app"));
                ((MainActivity) owner).textDialog.dismiss();
                break;
            case 7:
                ((MainActivity) owner).appUpdateManager.completeUpdate();
                break;

            case 8:
                ((MainActivity) owner).menuDialog.dismiss();
                // The menu dialog is dismissed first. Close uses NoOpDialogListener, whose onClick
                // does nothing, so closing is left to the AlertDialog button itself.
                final AlertDialog.Builder builder = new AlertDialog.Builder((MainActivity) owner);
                builder.setTitle("Privacy Policy")
                        .setMessage(R.string.privacy_policy)
                        .setPositiveButton("Close", NoOpDialogListener.INSTANCE_NOTEXT).show();
                break;

            case 9:
                // activity and input reuse the variables declared in case 1, because all cases of
                // a Java switch share one scope. These assignments set them before they are used
                // here.
                activity = (MainActivity) owner;
                activity.menuDialog.dismiss();
                activity.feedbackDialog.setContentView(R.layout.custom_dialog_feedback);
                Button Submit = activity.feedbackDialog.findViewById(R.id.button_submit_dialog);
                ImageView cancel = activity.feedbackDialog.findViewById(R.id.dialog_close_button);
                input = activity.feedbackDialog.findViewById(R.id.edit_text_dialog);
                activity.feedbackText = input.getText().toString();
                // Submit sends the typed text by email through SearchOrFeedbackListener in its
                // feedback mode. The close icon uses mode 13, which dismisses this dialog.
                Submit.setOnClickListener(
                        new SearchOrFeedbackListener(activity, input, 1)
                );
                cancel.setOnClickListener(
                        new MenuClickListener(activity, 13)
                );
                activity.feedbackDialog.show();
                break;

            case 10:
                activity = (MainActivity) owner;
                // Opens the store page for this app's own package name through a view intent.
                String Url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
                activity.menuDialog.dismiss();
                break;

            case 11:
                activity = (MainActivity) owner;
                activity.shareApp();
                activity.menuDialog.dismiss();
                break;

            case 12:
                activity = (MainActivity) owner;
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                // Both buttons close the dialog: the negative one through INSTANCE_DISMISS, and
                // the positive one after shareApp() through ShareAppListener.
                builder1.setIcon(R.drawable.ic_info)
                        .setTitle("About")
                        .setMessage(R.string.about_app)
                        .setNegativeButton("close", DismissDialogListener.INSTANCE_DISMISS)
                        .setPositiveButton("share app", new ShareAppListener(activity))

                        .show();
                activity.menuDialog.dismiss();
                break;
            case 13:
                ((MainActivity) owner).feedbackDialog.dismiss();
                break;

            // Mode 14, which only the CompassActivity constructor sets, closes the compass info
            // dialog.
            default:
                ((CompassActivity) owner).infoDialog.dismiss();
        }
    }

    /**
     * Compass screen constructor. The mode is fixed at 14, so a click here always reaches the
     * default branch.
     */
    public MenuClickListener(CompassActivity activity) {
        this.mode = 14;
        this.owner = activity;
    }

    public MenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }
}
