/*
 * A shape backed by a Bounds value. When AppUtilsKt.isUniform reports the bounds as non-uniform, a
 * path filled from them is built once and kept in cleaner; otherwise cleaner stays null.
 */
package unnamed;

public final class RectWrapper extends ShapeBase {

    public final Bounds source;
    public final PathWrapper cleaner;

    public RectWrapper(Bounds bounds) {
        this.source = bounds;
        boolean uniform = AppUtilsKt.isUniform(bounds);
        PathWrapper path = null;
        if (!uniform) {
            PathWrapper editor = PathFactory.create();
            PathWrapper.fillFrom(editor, bounds);
            path = editor;
        }
        this.cleaner = path;
    }

    @Override
    public final FloatRect toRectF() {
        return new FloatRect(source.left, source.top, source.right, source.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality and hashing use only source, since cleaner is derived from it.
        if (!(obj instanceof RectWrapper)) return false;
        RectWrapper other = (RectWrapper) obj;
        return this.source.equals(other.source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
