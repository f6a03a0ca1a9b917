/*
 * Draws a layout node's content into a draw scope: the content (width x height pixels) is placed
 * inside the scope's size by the alignment, in the given layout direction, and the node draws
 * itself there on the scope's canvas.
 */
package unnamed;

import android.graphics.Canvas;

public final class ContentLayoutUtils {
    private ContentLayoutUtils() {
    }

    public static void drawContent(DrawScope scope, LayoutNode node, Object density, LayoutDirection direction, int width, int height, Object alignment) {
        long areaSize = scope.getSize();
        int areaWidth = Math.round(Float.intBitsToFloat((int) (areaSize >>> 32)));
        int areaHeight = Math.round(Float.intBitsToFloat((int) areaSize));
        long size = ((long) width) << 32 | (height & 0xffffffffL);
        long space = ((long) areaWidth) << 32 | (areaHeight & 0xffffffffL);
        long offset = Alignments.align2(alignment, size, space, direction);
        Canvas canvas = scope.getCanvas();
        int saved = canvas.save();
        try {
            canvas.translate((int) (offset >> 32), (int) offset);
            canvas.clipRect(0, 0, width, height);
            node.draw(canvas);
        } finally {
            canvas.restoreToCount(saved);
        }
    }
}
