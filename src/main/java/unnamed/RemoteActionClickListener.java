/*
 * Click handler of a text-classification action item: sends the action's pending intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.view.MenuItem;

/**
 * Holds one RemoteAction and fires its PendingIntent on each click of its menu item, reporting
 * through the return value whether the send went through.
 */
public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            this.action.getActionIntent().send();
            return true;
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent returns false, so the click counts as not handled.
            return false;
        }
    }
}
