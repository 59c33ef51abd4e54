/*
 * Gathers a notification's icon, time, defaults, flags, texts, tap intent and priority in public
 * fields, then turns them into a real Notification through NotificationCompat.Builder. Callers
 * fill the fields and the inner notification, may call setOngoing any number of times, and call
 * build last. build reads the fields at that moment, so later changes do not reach the
 * Notification it already returned.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's parts in public fields and hands them all to NotificationCompat.Builder
 * in build().
 */
public class NotificationBuilder {

    /**
     * Upper bound used by limitText: 5 * 1024 = 5120 characters.
     */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Its icon, defaults and flags are set by the caller. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Stamps the construction time, which build passes on through setWhen unless the caller
        // overwrites notification.when first.
        notification.when = System.currentTimeMillis();
    }

    /**
     * Returns null unchanged and texts of up to 5120 characters unchanged; a 6000-character text
     * comes back as its first 5120 characters.
     */
    public static CharSequence limitText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /**
     * Sets or clears only the FLAG_ONGOING_EVENT bit, so any other flags the caller set stay as
     * they are.
     */
    public void setOngoing(boolean ongoing) {
        if (ongoing) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        }
    }

    public Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .build();
        // OR-ing keeps whatever flags the compat builder set and adds the caller's, such as
        // FLAG_ONGOING_EVENT from setOngoing.
        built.flags |= notification.flags;
        return built;
    }
}
