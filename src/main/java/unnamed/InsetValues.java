/*
 * androidx.core's Insets under the name the window-insets code gives it: EdgeInsets built from a
 * platform android.graphics.Insets, printed as Insets{left=.., top=.., right=.., bottom=..}.
 */
package unnamed;

public class InsetValues extends EdgeInsets {
    public InsetValues(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /** Insets.of(left, top, right, bottom). */
    public static InsetValues of(int left, int top, int right, int bottom) {
        return new InsetValues(left, top, right, bottom);
    }

    public static InsetValues of(android.graphics.Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}
