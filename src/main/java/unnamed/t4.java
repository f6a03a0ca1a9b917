/*
 * A placement block under its letter name (an R8-merged lambda class by kind): kind 10 places the
 * measured placeable at the top-left (0, 0) of its parent.
 */
package unnamed;

public final class t4 implements kr0 {
    public final Object placeable;
    public final int kind;

    public t4(Object placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (this.kind == 10) {
            ((DrawScope.Placer) scope).placeRelative(this.placeable, 0, 0);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("t4 kind " + this.kind);
    }
}
