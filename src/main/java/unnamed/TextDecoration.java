/*
 * Compose's TextDecoration constants: b None, c Underline, d LineThrough.
 */
package unnamed;

public final class TextDecoration {
    public static final TextDirectionValue b = new TextDirectionValue(0);
    public static final TextDirectionValue c = new TextDirectionValue(1);
    public static final TextDirectionValue d = new TextDirectionValue(2);

    private TextDecoration() {
    }
}
