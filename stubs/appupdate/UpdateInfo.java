// Stand-in for the Play Store's in-app update (its service does not run here): whether an update is
// available (1 no, 2 yes) and the intent that starts the flexible (type 0) update.
package appupdate;

import android.app.PendingIntent;

public class UpdateInfo {

    public final int availability;
    public final PendingIntent flexibleIntent;

    public UpdateInfo(int availability, PendingIntent flexibleIntent) {
        this.availability = availability;
        this.flexibleIntent = flexibleIntent;
    }

    public PendingIntent intentFor(UpdateOptions options) {
        // Immediate updates get null here, unlike Play Core's AppUpdateInfo.
        return options.type == 0 ? flexibleIntent : null;
    }
}
