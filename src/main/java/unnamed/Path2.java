/*
 * A drawing path (Compose's AndroidPath): an android.graphics.Path itself, also reachable as
 * androidPath, the name the drawing code reads it by.
 */
package unnamed;

import android.graphics.Path;

public final class Path2 extends Path {
    public final Path androidPath = this;

    public Path2() {
        super();
    }
}
