/*
 * Zero-argument default factories of composition locals, by kind: 27 gives the default ShapeSet
 * (Material 3 shapes) of StyleResolver.KEY.
 */
package unnamed;

public final class IndexedSupplier implements zq0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 27:
                return DefaultShapes.standard();
            default:
                throw new IllegalStateException("no default for kind " + this.kind);
        }
    }
}
