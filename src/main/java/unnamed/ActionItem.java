/*
 * A text classification item of a text context menu (the classification's action at
 * actionIndex, or the whole classification when negative, with its icon).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public final class ActionItem extends ClassificationEntry {
    public ActionItem(Object key, TextClassification classification, int actionIndex, Drawable icon) {
        super(key, classification, actionIndex, icon);
    }
}
