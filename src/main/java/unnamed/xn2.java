/*
 * The copy / paste / cut / select-all toolbar of a text selection (Compose's TextToolbar) under
 * its letter name: the value of the text-toolbar local rw.r. showMenu shows the menu by the
 * rectangle (root coordinates) with an item for each action given (null leaves the item out);
 * hide removes it. forView is the host's toolbar: a floating ActionMode of the owner view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Shows and hides a toolbar for a text selection. Callers pass an anchor rectangle and up to four
 * actions to showMenu, hide takes the toolbar down, and isShown tells whether it is up. forView
 * builds one on a View by starting a floating ActionMode. The mode's callback rebuilds the menu
 * from the stored actions each time the mode is created or invalidated.
 */
public interface xn2 {
    void showMenu(RectValue rect, Action onCopy, Action onPaste, Action onCut, Action onSelectAll);

    void hide();

    boolean isShown();

    static xn2 forView(final View view) {
        return new xn2() {
            private ActionMode mode;
            // Starts as EMPTY so that onGetContentRect has a rectangle to read even before any
            // showMenu.
            private RectValue rect = RectValue.EMPTY;
            // Slots 0 to 3 hold copy, paste, cut and select all, in the same order as ids and
            // titles in Callback.
            private final Action[] actions = new Action[4];

            @Override
            public void showMenu(RectValue rect, Action onCopy, Action onPaste, Action onCut, Action onSelectAll) {
                this.rect = rect;
                this.actions[0] = onCopy;
                this.actions[1] = onPaste;
                this.actions[2] = onCut;
                this.actions[3] = onSelectAll;
                // startActionMode can return null when the view does not start a mode; mode then
                // stays null and isShown reports false.
                if (this.mode == null) {
                    this.mode = view.startActionMode(new Callback(), ActionMode.TYPE_FLOATING);
                } else {
                    // When a mode is already up, invalidate makes onPrepareActionMode rebuild the
                    // menu from the new actions.
                    this.mode.invalidate();
                }
            }

            @Override
            public void hide() {
                if (this.mode != null) {
                    this.mode.finish();
                }
                // Nulled even when finish was skipped; onDestroyActionMode also clears it when the
                // mode ends.
                this.mode = null;
            }

            @Override
            public boolean isShown() {
                return this.mode != null;
            }

            final class Callback extends ActionMode.Callback2 {
                private final int[] ids = {android.R.id.copy, android.R.id.paste, android.R.id.cut, android.R.id.selectAll};
                private final int[] titles = {android.R.string.copy, android.R.string.paste, android.R.string.cut, android.R.string.selectAll};

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return fill(menu);
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return fill(menu);
                }

                private boolean fill(Menu menu) {
                    // Clearing first drops an item whose action has since become null, for example
                    // paste after the clipboard empties.
                    menu.clear();
                    for (int i = 0; i < 4; i++) {
                        if (actions[i] != null) {
                            menu.add(0, ids[i], i, titles[i]).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    }
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    for (int i = 0; i < 4; i++) {
                        // The action is checked again because a later showMenu may have set the
                        // slot to null after the menu was built.
                        if (item.getItemId() == ids[i] && actions[i] != null) {
                            actions[i].invoke();
                            // finish leads to onDestroyActionMode, which resets the stored mode.
                            mode.finish();
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode destroyed) {
                    // The identity check keeps the end of an older mode from clearing a newer one.
                    if (mode == destroyed) {
                        mode = null;
                    }
                }

                @Override
                public void onGetContentRect(ActionMode mode, View v, Rect outRect) {
                    // The casts truncate toward zero, so a left edge of 10.7 becomes 10.
                    outRect.set((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                }
            }
        };
    }
}
