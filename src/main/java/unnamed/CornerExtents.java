/*
 * Shared corner sizes: zero (a square corner).
 */
package unnamed;

public final class CornerExtents {
    public static final CornerExtent zero = CornerExtent.ofDp(0f);

    private CornerExtents() {
    }
}
