/*
 * The same float rectangle as RectValue, under the name some files use for it.
 */
package unnamed;

public final class FloatRect extends RectValue {
    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public static final FloatRect EMPTY = ZERO;

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
