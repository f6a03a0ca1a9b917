/*
 * Kotlin's string helpers (StringsKt) under their letter names.
 */
package unnamed;

public final class ah2 {
    private ah2() {
    }

    /** isBlank: empty or only whitespace. */
    public static boolean j0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** endsWith(suffix). */
    public static boolean d0(String text, String suffix) {
        return text.endsWith(suffix);
    }

    /** take(n): the first n characters (all of them when shorter). */
    public static String t0(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /** lastIndexOf('.'): where the last dot is, or -1. */
    public static int k0(String text) {
        return text.lastIndexOf('.');
    }

    /** contains(char). */
    public static boolean b0(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    /** padStart(length, '0'): text with zeros in front up to length characters. */
    public static String m0(String text, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        }
        StringBuilder sb = new StringBuilder(Math.max(length, text.length()));
        for (int i = text.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(text).toString();
    }
}
