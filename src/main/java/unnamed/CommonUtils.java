/*
 * Static helpers: null-safe equality, Kotlin's radix check, a hash step, a ceiling division and a
 * string template, under the names their callers use.
 */
package unnamed;

public class CommonUtils {

    public static boolean areEqual(Object first, Object second) {
        return Objects2.areEqual(first, second);
    }

    /** Kotlin checkRadix: the radix itself when it is in 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineHash(float a0, int a1, int a2) {
        return (a1 + Float.hashCode(a0)) * a2;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUpDivide(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    public static String surround(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String surround(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }
}
