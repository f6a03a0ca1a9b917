/*
 * Horizontal caret positions of a text layout (Compose's HorizontalPositionCache): offsetOf gives
 * the x of an offset in the primary or secondary direction, upstream meaning the end of the
 * previous line when the offset sits on a line break. Positions asked with cache set are kept.
 */
package unnamed;

import android.text.Layout;

import java.util.HashMap;
import java.util.Map;

public class HorizontalOffsets {
    public final TextLayoutHolder textLayout;
    private final Map<Long, Float> cached = new HashMap<>();

    public HorizontalOffsets(TextLayoutHolder textLayout) {
        this.textLayout = textLayout;
    }

    public float offsetOf(int offset, boolean upstream, boolean cache, boolean primary) {
        long key = ((long) offset << 2) | (upstream ? 2L : 0L) | (primary ? 1L : 0L);
        if (cache) {
            Float known = this.cached.get(key);
            if (known != null) {
                return known;
            }
        }
        float x = position(offset, upstream, primary);
        if (cache) {
            this.cached.put(key, x);
        }
        return x;
    }

    private float position(int offset, boolean upstream, boolean primary) {
        Layout layout = this.textLayout.layout;
        if (upstream && offset > 0 && offset < layout.getText().length()) {
            // On a soft line break the offset starts the next line downstream; upstream it is
            // the end of the previous line, at that line's trailing edge.
            int previous = layout.getLineForOffset(offset - 1);
            if (layout.getLineEnd(previous) == offset && layout.getLineForOffset(offset) != previous) {
                // The trailing edge: the paragraph's direction for the primary position, the
                // direction of the line's last character for the secondary one.
                boolean ltr = layout.getParagraphDirection(previous) == Layout.DIR_LEFT_TO_RIGHT;
                boolean right = primary ? ltr : !layout.isRtlCharAt(offset - 1);
                return right ? layout.getLineRight(previous) : layout.getLineLeft(previous);
            }
        }
        return primary ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }
}
