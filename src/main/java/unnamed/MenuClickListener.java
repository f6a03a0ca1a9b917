/*
 * Click handler of a text-menu item, by kind: 0 runs a StandardEntry's action with the menu's
 * toolbar session; 1 performs a text classification's own action (its intent, started from
 * context).
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.kind == 0) {
            StandardEntry entry = (StandardEntry) this.first;
            TextActionsMenu menu = (TextActionsMenu) this.second;
            FunctionCalls.call(entry.onClick, menu.host);
            return true;
        }
        Context context = (Context) this.first;
        Intent intent = ((TextClassification) this.second).getIntent();
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
