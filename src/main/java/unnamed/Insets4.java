/*
 * Four insets in pixels, as a composition local provides them.
 */
package unnamed;

public class Insets4 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets4(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
