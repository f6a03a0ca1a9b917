/*
 * A text layout as AppUtils.findOffsetForRect reads it (Compose's TextLayout): the android Layout
 * of the text and the end offset of each of its lines.
 */
package unnamed;

import android.text.Layout;

public class TextLayoutHolder {
    public final Layout layout;

    public TextLayoutHolder(Layout layout) {
        this.layout = layout;
    }

    /**
     * The offset after the line's last character; a line cut by an ellipsis ends where the text
     * ends, as Compose's TextLayout.getLineEnd reports it.
     */
    public int lineEndOffset(int line) {
        if (this.layout.getEllipsisStart(line) == 0) {
            return this.layout.getLineEnd(line);
        }
        return this.layout.getText().length();
    }
}
