/*
 * Derived scroll flags of a text field's scroll position (ScrollLayout): mode 0 answers whether it
 * can scroll backward (offset above 0), mode 1 whether it can scroll forward (offset below the
 * maximum, which ScrollLayout keeps in velocity).
 */
package unnamed;

public final class ScrollPredicate implements zq0 {
    public final ScrollLayout layout;
    public final int mode;

    public ScrollPredicate(ScrollLayout layout, int mode) {
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        float offset = this.layout.offset.get();
        if (this.mode == 0) {
            return offset > 0f;
        }
        return offset < this.layout.velocity.get();
    }
}
