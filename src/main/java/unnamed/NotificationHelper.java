/*
 * Wraps the system NotificationManager looked up through the given context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        // getSystemService can return null for an unavailable service, and the cast lets null
        // through, so notificationManager may be null.
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
