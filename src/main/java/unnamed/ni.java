/*
 * An R8-merged no-argument lambda class under its letter name (a zq0) over a link scope; kinds 0
 * and 1 are the link measure policies' shouldMeasureLinks: the scope's last layout is of its text
 * (false without a scope).
 */
package unnamed;

public final class ni implements zq0 {
    public final Object scope;
    public final int kind;

    public ni(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 0 && this.kind != 1) {
            throw new IllegalStateException("ni kind " + this.kind);
        }
        return Boolean.valueOf(this.scope != null && ((jn2) this.scope).d());
    }
}
