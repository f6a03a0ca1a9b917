/*
 * An R8-merged no-argument lambda class under its letter name (a zq0) over two captured values;
 * kind 7 is the linked text emitter's text provider: the link scope's text (a jn2's
 * applyAnnotators) or, without a scope, the text itself.
 */
package unnamed;

public final class o4 implements zq0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public o4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (this.kind == 7) {
            return this.first != null ? ((jn2) this.first).b() : this.second;
        }
        throw new IllegalStateException("o4 kind " + this.kind);
    }
}
