/*
 * A text-menu item from text classification (call, open link ...): the classification, which of
 * its actions (-1 for its own primary click) and the icon to show.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public class ClassificationEntry extends MenuEntry {
    public final TextClassification classification;
    public final int actionIndex;
    public final Drawable icon;

    public ClassificationEntry(Object key, TextClassification classification, int actionIndex, Drawable icon) {
        super(key);
        this.classification = classification;
        this.actionIndex = actionIndex;
        this.icon = icon;
    }
}
