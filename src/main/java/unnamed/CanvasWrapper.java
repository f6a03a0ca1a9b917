/*
 * Compose's AndroidCanvas: the graphics canvas over an android.graphics.Canvas (canvas), which
 * starts as the shared empty canvas until one is set.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasWrapper {
    public Canvas canvas = CanvasHolder.EMPTY_CANVAS;

    public CanvasWrapper() {
    }
}
