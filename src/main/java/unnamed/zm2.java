/*
 * An R8-merged no-argument lambda class under its letter name; kinds 1 and 2 are a link box's
 * offset when its text has no layout yet (1) or the link is not visible (2): IntOffset.Zero (a
 * PackedOffset).
 */
package unnamed;

public final class zm2 implements ActionCallback, ValueProvider {
    public final int kind;

    public zm2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 1 || this.kind == 2) {
            return new PackedOffset(0L);
        }
        throw new IllegalStateException("zm2 kind " + this.kind);
    }

    @Override
    public Object provide() {
        return invoke();
    }
}
