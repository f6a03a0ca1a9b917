package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Connects an Android floating action mode to a TextActionsMenu. The menu fills in the mode's
 * items and supplies its content rectangle, and its host is closed when the mode ends.
 */
public final class ActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final TextActionsMenu actions;

    public ActionModeCallback(TextActionsMenu actions) {
        this.actions = actions;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        TextActionsMenu textActionsMenu = this.actions;
        textActionsMenu.getClass();
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning false from onCreateActionMode stops the mode from starting, so a menu that is
        // still empty after population never appears.
        this.actions.populateMenu(menu);
        return menu.size() > 0;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        TextActionsMenu textActionsMenu = this.actions;
        ClosableScope close = textActionsMenu.host;
        close.close();
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        RectValue rect2 = (RectValue) this.actions.extrasSupplier.get();
        // The supplier's float edges are rounded to the nearest pixel; for example, a left edge of
        // 10.4 becomes 10 and a right edge of 10.5 becomes 11.
        rect.set(Math.round(rect2.left), Math.round(rect2.top), Math.round(rect2.right), Math.round(rect2.bottom));
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        TextActionsMenu textActionsMenu = this.actions;
        return textActionsMenu.populateMenu(menu);
    }
}
