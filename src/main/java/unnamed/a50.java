/*
 * R8 one-argument lambda class under its letter name (kind chosen at construction). Kind 28 is the
 * drive list's item key: a drive card's key (v70.a), so each card keeps its state across reorders.
 */
package unnamed;

public final class a50 {
    private final int kind;

    public a50(int kind, byte marker) {
        this.kind = kind;
    }

    public final Object i(Object item) {
        switch (this.kind) {
            case 28:
                return ((v70) item).a;
            default:
                throw new IllegalStateException("a50 kind " + this.kind);
        }
    }
}
