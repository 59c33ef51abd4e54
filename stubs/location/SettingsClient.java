// Stand-in for Google Play services' location settings check (its service does not run here): reads
// the device's GPS provider. When it is off, the answer can be resolved in the location settings.
package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    public static final int RESOLUTION_REQUIRED = 6;

    public final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * Only the GPS provider is read here, unlike Play services, whose check judges the settings
     * that a LocationSettingsRequest asks for.
     */
    public Task<SettingsResponse> checkLocationSettings() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(new SettingsResponse());
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, null, resolution)));
    }
}
