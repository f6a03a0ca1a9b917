/*
 * Window bounds, held as a Bounds, plus a display density, with value equality and a readable
 * form. getBounds builds a new android Rect on every call, so changing the returned Rect leaves
 * this object as it was.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final Bounds _bounds;
    public final float density;

    public WindowMetrics(Rect rect, float density) {
        this(new Bounds(rect), density);
    }

    public final Rect getBounds() {
        Bounds bounds = this._bounds;
        bounds.getClass();
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        Class<?> otherClass = object != null ? object.getClass() : null;
        // Requires exactly the WindowMetrics class rather than instanceof; a null argument gives a
        // null class and so returns false.
        if (!WindowMetrics.class.equals(otherClass)) {
            return false;
        }
        WindowMetrics other = (WindowMetrics) object;
        if (!Objects2.areEqual(this._bounds, other._bounds)) {
            return false;
        }
        return this.density == other.density;
    }

    @Override
    public final int hashCode() {
        // Bounds hash times 31 plus the density hash, the same two fields that equals compares.
        return Float.hashCode(this.density) + this._bounds.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this._bounds + ", density=" + this.density + ")";
    }

    public WindowMetrics(Bounds bounds, float density) {
        this._bounds = bounds;
        this.density = density;
    }
}
