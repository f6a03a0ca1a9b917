/*
 * Static wrappers over Android calls: the system-overlay insets type mask, sending a PendingIntent
 * with an options Bundle, and setting the pending-intent background activity start mode on
 * ActivityOptions.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.os.Bundle;
import android.view.WindowInsets;

public abstract class ActivityOptionsHelper {
   public static int getSystemOverlayType() {
      return WindowInsets.Type.systemOverlays();
   }

   public static ActivityOptions setBackgroundStartAllowed(ActivityOptions options) {
      // Returns what the platform setter returns; allowBackgroundStart sets the same mode but
      // discards that result.
      return options.setPendingIntentBackgroundActivityStartMode(1);
   }

   public static void disableBackgroundStart(ActivityOptions options) {
      options.setPendingIntentBackgroundActivityStartMode(4);
   }

   public static void sendPendingIntent(PendingIntent intent, Bundle bundle) throws PendingIntent.CanceledException {
      intent.send(bundle);
   }

   public static void allowBackgroundStart(ActivityOptions options) {
      options.setPendingIntentBackgroundActivityStartMode(1);
   }
}
