/*
 * Compose's Alignment as the files hold it: a(size, space, layoutDirection) is the offset that
 * places an extent of size inside space along the horizontal axis (mirrored right to left where
 * the alignment says so). Two-dimensional alignments are Alignment2.
 */
package unnamed;

public interface Alignment {
    int a(int size, int space, LayoutDirection layoutDirection);

    /** a under its long name. */
    default int align(int size, int space, LayoutDirection layoutDirection) {
        return a(size, space, layoutDirection);
    }
}
