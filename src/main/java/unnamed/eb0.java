/*
 * Compose's EditingBuffer under its letter name, as the letter-named text field code builds it:
 * made from an annotated text (its plain text g) and a packed selection (start in the high 32
 * bits, end in the low ones); c is the composition range (null when none), f sets the selection
 * and e the composition range.
 */
package unnamed;

public class eb0 extends EditingBuffer {
    public eb0(sa text, long selection) {
        super(text.g, (int) (selection >> 32), (int) (selection & 0xffffffffL));
    }

    /** The composition range boxed as on2, or null when there is none. */
    public final on2 c() {
        return hasComposition() ? new on2(TextRange.pack(this.compositionStart, this.compositionEnd)) : null;
    }

    public final void e(int start, int end) {
        setComposition(start, end);
    }

    public final void f(int start, int end) {
        setSelection(start, end);
    }
}
