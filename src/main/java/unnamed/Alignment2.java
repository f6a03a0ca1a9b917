/*
 * A two-dimensional alignment (Compose's Alignment): align places a box of packed size (width in
 * the high 32 bits, height in the low) inside a packed space and returns the packed offset. Its
 * horizontal part is the one-axis offset.
 */
package unnamed;

public interface Alignment2 extends Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);

    @Override
    default int a(int size, int space, LayoutDirection layoutDirection) {
        return (int) (align(((long) size) << 32, ((long) space) << 32, layoutDirection) >> 32);
    }
}
