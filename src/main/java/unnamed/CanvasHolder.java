/*
 * The shared placeholder canvas (Compose's EmptyCanvas of AndroidCanvas): a canvas with no bitmap,
 * in place until a real one is attached.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasHolder {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    private CanvasHolder() {
    }
}
