/*
 * Compose's TextSelectionColors: a is the handle colour, b the selection
 * background (packed colours). SelectionColors, the long-named class, extends it.
 */
package unnamed;

public abstract class TextSelectionColors {
    public final long a;
    public final long b;

    protected TextSelectionColors(long handleColor, long backgroundColor) {
        this.a = handleColor;
        this.b = backgroundColor;
    }
}
