/*
 * A confirmation to show: the intent of the confirmation screen, and whether it is already
 * completed (then nothing is shown).
 */
package unnamed;

import android.app.PendingIntent;

public final class ConfirmationInfo implements PendingConfirmation {
    public final PendingIntent intent;
    public final boolean completed;

    public ConfirmationInfo(PendingIntent intent, boolean completed) {
        this.intent = intent;
        this.completed = completed;
    }
}
