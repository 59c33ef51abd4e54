/*
 * Clicks through every main screen control with a geocoder replaced through Robolectric's shadow
 * config. The tests cover the map button's link from LocationService's coordinates, the search
 * dialog validating, sending and reverse-geocoding address and coordinate searches, the compass
 * button, the menu's privacy, feedback, rate, share and about items, and the location text's copy
 * and share dialog. The helpers type into dialog fields and read the message of the latest shown
 * dialog.
 */
package com.zalmevik.gpsLocation_digital_compass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Replaces Geocoder for every test in this class, so reverse lookups run offline and give a known
 * answer.
 */
@Config(shadows = MainActivityTest.OneAddressGeocoder.class)
public class MainActivityTest extends AppTest {

    /**
     * Puts the text straight into the dialog's EditText, as a user typing would leave it.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String latestDialogMessage() {
        // android.R.id.message is the message view of a platform alert dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void mapButtonOpensTheFixOnTheMap() {
        MainActivity activity = launch();
        // Set after launch; the map click reads the static values directly, so no idle is needed.
        LocationService.latitude = 41.5;
        LocationService.longitude = 29.25;
        activity.findViewById(R.id.map_button).performClick();
        // Coordinates appear with six decimals in %f style: 41.5 gives 41.500000.
        assertEquals("http://maps.google.com/maps?q=loc:41.500000,29.250000", started(activity).getDataString());
    }

    @Test
    public void searchDialogSearchesAddressesAndCoordinates() {
        MainActivity activity = launch();
        activity.findViewById(R.id.search_button).performClick();
        Dialog search = activity.searchDialog;
        assertTrue(search.isShowing());

        // An empty address field gives a toast and starts nothing.
        search.findViewById(R.id.search_by_address).performClick();
        assertEquals("Please Enter Address!", ShadowToast.getTextOfLatestToast());
        // The address goes into the field whose id is rate_app_dialog in the search layout.
        type(search, R.id.rate_app_dialog, "Galata Tower");
        search.findViewById(R.id.search_by_address).performClick();
        // With no activity that handles a geo view intent the app toasts instead of starting one.
        assertEquals("Please install a maps application", ShadowToast.getTextOfLatestToast());
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        // Registers a maps activity with a geo VIEW filter in the default category, so the address
        // intent resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
        search.findViewById(R.id.search_by_address).performClick();
        // The query is URL-encoded, so the space becomes %20, and 0,0 is the geo URI form for a
        // search by query.
        assertEquals("geo:0,0?q=Galata%20Tower", started(activity).getDataString());

        // Reset so the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        search.findViewById(R.id.search_by_latlong).performClick();
        // Empty coordinate fields give the same toast text as an empty address.
        assertEquals("Please Enter Address!", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edit_text_latitude, "41");
        type(search, R.id.edit_text_long, "29");
        search.findViewById(R.id.search_by_latlong).performClick();
        // Whole numbers without a decimal part are rejected with an error dialog.
        assertEquals(activity.getString(R.string.correct_number_decimale), latestDialogMessage());
        type(search, R.id.edit_text_latitude, "41.0082");
        type(search, R.id.edit_text_long, "28.9784");
        search.findViewById(R.id.search_by_latlong).performClick();
        // Formats the float values, not the doubles, so the expected six-decimal text carries the
        // same float rounding as the app's link.
        assertEquals(String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", 41.0082f, 28.9784f),
                started(activity).getDataString());

        search.findViewById(R.id.converter_dialog_btn).performClick();
        // The geocoder's line echoes the doubles it received; no locality is set, so City shows
        // null.
        assertTrue(MainActivity.dialogAddressTextView.getText().toString()
                .startsWith("Address:near 41.0082, 28.9784\nCountry:Turkey\nCity:null\n"));

        // A lone minus sign gets the same error dialog.
        type(search, R.id.edit_text_latitude, "-");
        search.findViewById(R.id.search_by_latlong).performClick();
        assertEquals(activity.getString(R.string.correct_number_decimale), latestDialogMessage());
        // Commas are accepted as decimal separators and read as dots: 41,5 becomes 41.5.
        type(search, R.id.edit_text_latitude, "41,5");
        type(search, R.id.edit_text_long, "29,25");
        search.findViewById(R.id.search_by_latlong).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:41.500000,29.250000", started(activity).getDataString());
        search.findViewById(R.id.converter_dialog_btn).performClick();
        // The lookup uses the values from the last accepted search.
        assertTrue(MainActivity.dialogAddressTextView.getText().toString().startsWith("Address:near 41.5, 29.25\n"));
    }

    /** The phone's geocoder: one address named after the coordinates it is asked about. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Only this overload is replaced; it ignores maxResults and always returns exactly one
         * address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            // Double's toString gives 41.0082 and 41.5 here, which the assertions expect.
            address.setAddressLine(0, "near " + latitude + ", " + longitude);
            address.setCountryName("Turkey");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void compassButtonOpensTheCompass() {
        MainActivity activity = launch();
        activity.findViewById(R.id.compass_button).performClick();
        assertEquals(CompassActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void menuShowsPrivacyPolicyAndSendsFeedback() {
        MainActivity activity = launch();
        activity.findViewById(R.id.menu_button).performClick();
        assertTrue(activity.menuDialog.isShowing());
        activity.menuDialog.findViewById(R.id.privacy_app_dialog).performClick();
        // Choosing an item closes the menu before its own dialog opens.
        assertFalse(activity.menuDialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_policy), latestDialogMessage());

        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.contact_us_dialog).performClick();
        Dialog feedback = activity.feedbackDialog;
        feedback.findViewById(R.id.button_submit_dialog).performClick();
        // Submitting empty feedback toasts and leaves the dialog open.
        assertEquals("Please write something!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        type(feedback, R.id.edit_text_dialog, "Works well");
        feedback.findViewById(R.id.button_submit_dialog).performClick();
        // Sending passes the typed text as EXTRA_TEXT and closes the dialog.
        Intent email = started(activity);
        assertArrayEquals(new String[]{"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Works well", email.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(feedback.isShowing());

        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.contact_us_dialog).performClick();
        // The close button dismisses the dialog without sending.
        feedback.findViewById(R.id.dialog_close_button).performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void menuRatesSharesAndShowsAbout() {
        MainActivity activity = launch();
        String shareText = activity.getString(R.string.app_name) + "\n\n" + activity.getString(R.string.share_message)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.rate_app_dialog).performClick();
        // The package id is written out here, while the other checks build it from getPackageName.
        assertEquals("http://play.google.com/store/apps/details?id=com.zalmevik.gpsLocation_digital_compass",
                started(activity).getDataString());

        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.share_app_dialog).performClick();
        assertEquals(shareText, started(activity).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.about_app_dialog).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.about_app), latestDialogMessage());
        // button1 is the positive button: it shares the app with the same text as the share item
        // and closes the dialog.
        about.findViewById(android.R.id.button1).performClick();
        assertEquals(shareText, started(activity).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(about.isShowing());

        activity.findViewById(R.id.menu_button).performClick();
        activity.menuDialog.findViewById(R.id.about_app_dialog).performClick();
        about = ShadowDialog.getLatestDialog();
        // button2 is the negative button, which closes the dialog and starts nothing.
        about.findViewById(android.R.id.button2).performClick();
        // idle(0) runs the main-looper tasks already due before the dialog state is checked.
        idle(0);
        assertFalse(about.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void locationTextCopiesAndSharesTheFix() {
        MainActivity activity = launch();
        // With no fix yet the text dialog stays closed.
        activity.locationTextView.performClick();
        assertFalse(activity.textDialog.isShowing());

        LocationService.latitude = 41.5;
        LocationService.longitude = 29.25;
        // One second lets locationUpdater write 41.5, 29.25 into the text, which the click then
        // uses.
        idle(1);
        activity.locationTextView.performClick();
        assertTrue(activity.textDialog.isShowing());
        activity.textDialog.findViewById(R.id.button_copy_dialog).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clip holds exactly the shown text.
        assertEquals("41.5, 29.25", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("link is Copied", ShadowToast.getTextOfLatestToast());

        activity.locationTextView.performClick();
        activity.textDialog.findViewById(R.id.button_share_dialog).performClick();
        // The shared text is a newline followed by the coordinates.
        assertEquals("\n41.5, 29.25", started(activity).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(activity.textDialog.isShowing());
    }
}
