/*
 * Text-field selection helper under its letter name: a(position) is getAdjustedCoordinates, the
 * handle position moved up by one pixel so it falls on the text line above the handle.
 */
package unnamed;

public final class db2 {
    private db2() {
    }

    public static long a(long position) {
        return yr1.pack(yr1.x(position), yr1.y(position) - 1.0F);
    }
}
