/*
 * A drawable path backed by android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper implements ShapeOutline {
    public final Path path;

    public PathWrapper() {
        this(new Path());
    }

    public PathWrapper(Path path) {
        this.path = path;
    }

    /** Adds the box of the given bounds to the path as a closed clockwise contour. */
    public static void fillFrom(PathWrapper target, Bounds bounds) {
        target.path.addRect(new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom), Path.Direction.CW);
    }

    /** Path.getBounds under its letter name: the path's bounding box (empty path: all zero). */
    public x32 c() {
        RectF bounds = new RectF();
        this.path.computeBounds(bounds, true);
        return new x32(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
