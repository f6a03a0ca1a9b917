/*
 * IntKeyedSupplierB (the merged two-argument functions told apart by kind) under its letter name.
 */
package unnamed;

public final class i extends IntKeyedSupplierB {
    public i(int kind) {
        super(kind);
    }

    public i(int changed, int kind) {
        super(changed, kind);
    }
}
