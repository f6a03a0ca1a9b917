/*
 * Kotlin's CharsKt.checkRadix: the radix, or IllegalArgumentException outside 2..36.
 */
package unnamed;

public final class CharsKt {
    private CharsKt() {
    }

    public static int checkRadix(int radix) {
        // Both ends are inclusive, so radix 36 passes unchanged while 37 throws with the message
        // "radix 37 was not in valid range 2..36".
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
