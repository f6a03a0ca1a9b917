/*
 * An R8-merged no-argument lambda class under its letter name over one captured value; kind 20 is
 * a link box's offset: the top-left corner of the link's rounded bounds (a j11), as a PackedOffset
 * (x high, y low).
 */
package unnamed;

public final class oj1 implements ActionCallback, ValueProvider {
    public final int kind;
    public final Object value;

    public oj1(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (this.kind == 20) {
            j11 rect = (j11) this.value;
            return new PackedOffset(((long) rect.a << 32) | (rect.b & 0xFFFFFFFFL));
        }
        throw new IllegalStateException("oj1 kind " + this.kind);
    }

    @Override
    public Object provide() {
        return invoke();
    }
}
