/*
 * Rectangle helpers: fromOffsetAndSize makes the integer bounds of a rectangle at a packed float
 * offset with a packed float size (x/width in the high 32 bits).
 */
package unnamed;

public final class Rects {
    private Rects() {
    }

    public static Bounds fromOffsetAndSize(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new Bounds(Math.round(left), Math.round(top), Math.round(left + width), Math.round(top + height));
    }
}
