/*
 * An integer rectangle (Compose IntRect) with left, top, right and bottom edges. It is an
 * android.graphics.Rect, so callers that read the rounded bounds as a Rect get the same object.
 */
package unnamed;

import android.graphics.Rect;

public class BoundsRect extends Rect {
    public BoundsRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
