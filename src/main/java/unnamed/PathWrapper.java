/*
 * A drawable path backed by android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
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
}
