/*
 * A shape object under its letter name (R8 merges several shape objects; kind picks one): kind 2
 * is RectangleShape, the outline filling the whole size. ComposeRuntimeUtils.defaultIntArray
 * (StyleResolver's "no corners" shape) is qx0(2).
 */
package unnamed;

import android.graphics.Path;

public final class qx0 implements fd2 {
    public final int kind;

    public qx0(int kind) {
        this.kind = kind;
    }

    @Override
    public PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density) {
        if (this.kind != 2) {
            throw new IllegalStateException("no shape of kind " + this.kind);
        }
        Path path = new Path();
        path.addRect(0f, 0f, Float.intBitsToFloat((int) (size >>> 32)), Float.intBitsToFloat((int) size), Path.Direction.CW);
        return new PathWrapper(path);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof qx0 && ((qx0) obj).kind == this.kind;
    }

    @Override
    public int hashCode() {
        return this.kind;
    }

    @Override
    public String toString() {
        return "RectangleShape";
    }
}
