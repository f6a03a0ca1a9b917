/*
 * An R8-merged no-argument lambda class under its letter name (a zq0) over one captured value;
 * kind 6 returns it (the text emitter's text provider when the text has no links); kind 13 makes a
 * text field's scroller position (TextFieldScrollerPosition) for the orientation it holds.
 */
package unnamed;

public final class u7 implements zq0 {
    public final int kind;
    public final Object value;

    public u7(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (this.kind == 6) {
            return this.value;
        }
        if (this.kind == 13) {
            return new TextFieldScrollerPosition((ju1) this.value, 0.0F);
        }
        throw new IllegalStateException("u7 kind " + this.kind);
    }
}
