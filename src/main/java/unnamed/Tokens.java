/*
 * Static helpers UiUtils.kt reaches under this name: Kotlin's checkRadix.
 */
package unnamed;

public final class Tokens {
    private Tokens() {
    }

    /** Returns radix when it is within 2..36, else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
