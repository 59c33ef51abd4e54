/*
 * Reacts to the two coordinate buttons of the search dialog, reading latitude and longitude as
 * text from two fields. Both modes first require non-blank text in both fields and a ',' or '.' in
 * each; otherwise they show a toast or a note dialog. Mode 0 reverse geocodes the pair and writes
 * the first address into MainActivity's static dialogAddressTextView. Any other mode builds a
 * Google Maps URL and opens it with a view intent.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmevik.gpsLocation_digital_compass.MainActivity;
import com.zalmevik.gpsLocation_digital_compass.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Handles the coordinate buttons of the search dialog: mode 0 looks up the address,
 * other modes open the coordinates in Google Maps.
 */
public final class CoordinateSearchListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 looks up the address and any other value opens Maps.
     * MenuClickListener passes 0 for the converter button and 1 for the coordinate button.
     */
    public final int mode;
    public final MainActivity activity;
    public final EditText longitudeInput;
    public final EditText latitudeInput;

    public CoordinateSearchListener(MainActivity activity, EditText latitudeInput, EditText longitudeInput, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.latitudeInput = latitudeInput;
        this.longitudeInput = longitudeInput;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Because of trim(), a field holding only spaces counts as empty and still gets
                // the toast.
                if (latitudeInput.getText().toString().trim().length() == 0 || longitudeInput.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, "Please Enter Address!", Toast.LENGTH_SHORT).show();

                } else if ((latitudeInput.getText().toString().contains(",") || latitudeInput.getText().toString().contains(".")) &&
                        (longitudeInput.getText().toString().contains(",") || longitudeInput.getText().toString().contains("."))) {
                    Toast.makeText(activity, "there's it . ,", Toast.LENGTH_SHORT).show();

                    // parseDouble reads '.' as the decimal separator regardless of the device
                    // locale; a ',' is turned into '.' first.
                    double latitude = Double.parseDouble(latitudeInput.getText().toString().replace(',', '.'));
                    double longitude = Double.parseDouble(longitudeInput.getText().toString().replace(',', '.'));
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

                    List<Address> addresses;
                    try {
                        // Asks for at most one result. getFromLocation can return null or an empty
                        // list, and in both cases nothing is written to the address view.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && addresses.size() > 0) {
                            // Each of these getters can return null when the address lacks that
                            // part, and String.format then prints 'null' in its place.
                            String address = addresses.get(0).getAddressLine(0);
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            String knownName = addresses.get(0).getFeatureName();
                            Log.d("Address", "getAddress:  address" + address);
                            Log.d("Address", "getAddress:  country" + country);
                            Log.d("Address", "getAddress:  city" + city);
                            Log.d("Address", "getAddress:  state" + state);
                            Log.d("Address", "getAddress:  postalCode" + postalCode);
                            Log.d("Address", "getAddress:  knownName" + knownName);
                            // This static TextView is assigned by MenuClickListener mode 1 when it
                            // inflates the search dialog, so this branch needs that dialog to have
                            // been opened first.
                            MainActivity.dialogAddressTextView.setText(String.format("Address:%s\nCountry:%s\nCity:%s\nState:%s\nPostalCode:%s\nknownName:%s",
                                    address, country, city, state, postalCode, knownName));
                        }

                    } catch (IOException e1) {
                        // A geocoder I/O failure, such as having no network, only prints the
                        // trace, and the address view keeps its previous text.
                        e1.printStackTrace();
                    }
                } else {
                    // Reached when either field holds neither ',' nor '.', for example latitude
                    // '45' with longitude '12.5'. The Close button uses INSTANCE_PLAIN, whose
                    // onClick does nothing itself.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Note:")
                            .setMessage(R.string.correct_number_decimale)
                            .setPositiveButton("Close", DismissDialogListener.INSTANCE_PLAIN).show();
                }
                break;
            default:
                if (latitudeInput.getText().toString().trim().length() == 0 || longitudeInput.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, "Please Enter Address!", Toast.LENGTH_SHORT).show();

                } else {
                    if ((latitudeInput.getText().toString().contains(",") || latitudeInput.getText().toString().contains(".")) &&
                            (longitudeInput.getText().toString().contains(",") || longitudeInput.getText().toString().contains("."))) {
                        Toast.makeText(activity, "there's it . ,", Toast.LENGTH_SHORT).show();
                        // Float precision is enough here because %f rounds the output to six
                        // decimals; for example 41.5 and 28.25 give 'loc:41.500000,28.250000'.
                        float latitude = Float.parseFloat(latitudeInput.getText().toString().replace(',', '.'));
                        float longitude = Float.parseFloat(longitudeInput.getText().toString().replace(',', '.'));
                        // Locale.ENGLISH keeps '.' as the decimal separator in the URL, even on
                        // devices whose locale formats numbers with ','.
                        @SuppressLint("DefaultLocale") String geoUri =
                                String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", latitude, longitude);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Note:")
                                .setMessage(R.string.correct_number_decimale)
                                .setPositiveButton("Close", NoOpDialogListener.INSTANCE_EMPTY)
                                .show();
                    }
                }
                    break;
        }
    }
}
