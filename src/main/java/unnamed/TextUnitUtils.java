/*
 * Parts of a packed TextUnit (type << 32 | float bits): its type part and its float value.
 */
package unnamed;

public final class TextUnitUtils {
    private TextUnitUtils() {
    }

    public static long getTypeOf(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float getUnitValue(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }
}
