/*
 * The text toolbar's current ActionMode (TaskRunner kind 3 finishes it).
 */
package unnamed;

import android.view.ActionMode;

public final class ActionModeHolder {
    public ActionMode actionMode;
}
