/*
 * The cross-axis alignment of a flow row's children (CrossAxisAlignment) under its letter name:
 * each child sits at the top of its line.
 */
package unnamed;

public final class p00 {
    public p00() {
    }

    /** The offset of a child cross pixels tall in a line lineCross pixels tall: the line's top. */
    public int align(int cross, int lineCross) {
        return 0;
    }
}
