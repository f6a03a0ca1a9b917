/*
 * Compose's TextDecoration constants under their letter name: b None, c Underline, d LineThrough.
 */
package unnamed;

public final class cl2 {
    public static final TextDirectionValue b = new TextDirectionValue(0);
    public static final TextDirectionValue c = new TextDirectionValue(1);
    public static final TextDirectionValue d = new TextDirectionValue(2);

    private cl2() {
    }
}
