/*
 * Mutable holder for the bitmap, canvas, draw scope and path used for a border; all four start
 * null. equals, hashCode and toString cover every field and accept nulls.
 */
package unnamed;

public final class BorderCache {
    public w6 imageBitmap = null;
    public Canvas2 canvas = null;
    public hq canvasDrawScope = null;
    public PathWrapper borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BorderCache)) {
            return false;
        } else {
            BorderCache borderCache = (BorderCache) other;
            return Objects2.areEqual(imageBitmap, borderCache.imageBitmap) &&
                    Objects2.areEqual(canvas, borderCache.canvas) &&
                    Objects2.areEqual(canvasDrawScope, borderCache.canvasDrawScope) &&
                    Objects2.areEqual(borderPath, borderCache.borderPath);
        }
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, and each field is folded with multiplier 31 in declaration
        // order. Because the fields are mutable, the hash changes when any of them is reassigned.
        int h = imageBitmap == null ? 0 : imageBitmap.hashCode();
        h = h * 31 + (canvas == null ? 0 : canvas.hashCode());
        h = h * 31 + (canvasDrawScope == null ? 0 : canvasDrawScope.hashCode());
        h = h * 31 + (borderPath == null ? 0 : borderPath.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        // Reads each field once into a local before building the text.
        w6 imageBitmap = this.imageBitmap;
        Canvas2 canvas = this.canvas;
        hq canvasDrawScope = this.canvasDrawScope;
        PathWrapper borderPath = this.borderPath;
        StringBuilder sb = new StringBuilder();
        sb.append("BorderCache(imageBitmap=");
        sb.append(imageBitmap);
        sb.append(", canvas=");
        sb.append(canvas);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(borderPath);
        sb.append(")");
        return sb.toString();
    }
}
