/*
 * A path measure (Compose's AndroidPathMeasure) over android.graphics.PathMeasure: getSegment
 * copies the part of the measured path between two distances into a destination path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure androidMeasure = new PathMeasure();

    public boolean getSegment(float startDistance, float stopDistance, Path2 destination) {
        return this.androidMeasure.getSegment(startDistance, stopDistance, destination.androidPath, true);
    }

    public float getLength() {
        return this.androidMeasure.getLength();
    }
}
