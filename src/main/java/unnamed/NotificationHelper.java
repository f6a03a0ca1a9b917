/*
 * Wraps the system NotificationManager looked up through the given context. Its statics build the
 * app's notifications on the write-session channel and hand out the write-session controller.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.ralsafen.ntfsforge.R;

import java.util.HashSet;

public class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    /** The channel every notification of the app is posted on. */
    public static final String CHANNEL_ID = "write_session";

    /** A helper without a manager; the static members work without one. */
    public NotificationHelper() {
        this.notificationManager = null;
    }

    public NotificationHelper(Context context) {
        // getSystemService can return null for an unavailable service, and the cast lets null
        // through, so notificationManager may be null.
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A notification builder on the write-session channel, creating the channel first (creating
     * an existing channel only updates its name).
     */
    public static Notification.Builder buildChannel(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.write_notice_title), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_root_drive);
    }

    public static Notification.Builder newBuilder(Context context) {
        return buildChannel(context);
    }

    /** A notification title: the resource's text in the app's current language. */
    public static CharSequence titleFor(Context context, int resId) {
        return context.getText(resId);
    }

    public static CharSequence localizedString(Context context, int resId) {
        return titleFor(context, resId);
    }

    public static CharSequence getText(Context context, int resId) {
        return titleFor(context, resId);
    }

    /** The write-session controller of the app the context belongs to. */
    public static WriteSessions controllerFor(Context context) {
        return WriteSessions.forContext(context);
    }

    public static WriteSessions sessionState(Context context) {
        return controllerFor(context);
    }
}
