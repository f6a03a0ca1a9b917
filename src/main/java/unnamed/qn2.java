/*
 * Compose's TextSelectionColors under its letter name: a is the handle colour, b the selection
 * background (packed colours). SelectionColors, the long-named class, extends it.
 */
package unnamed;

public abstract class qn2 {
    public final long a;
    public final long b;

    protected qn2(long handleColor, long backgroundColor) {
        this.a = handleColor;
        this.b = backgroundColor;
    }
}
