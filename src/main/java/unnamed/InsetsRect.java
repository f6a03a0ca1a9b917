/*
 * Window insets as the insets modifiers keep them (InsetsValues): IntInsets.
 */
package unnamed;

public class InsetsRect extends IntInsets {
    public InsetsRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
