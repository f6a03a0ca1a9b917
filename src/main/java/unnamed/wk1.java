/*
 * androidx NotificationManagerCompat under its letter name: a is the platform NotificationManager
 * of the context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class wk1 {
    public final Context b;
    public final NotificationManager a;

    public wk1(Context context) {
        this.b = context;
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
