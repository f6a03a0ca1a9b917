/*
 * Kotlin's String.toLongOrNull: the decimal value of the text, or null when it is not a number.
 */
package unnamed;

public final class NumberParser {
    private NumberParser() {
    }

    public static Long parseLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
