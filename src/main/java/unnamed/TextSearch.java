/*
 * Kotlin CharSequence.contains(char).
 */
package unnamed;

/**
 * Scans left to right for the char, returning true at the first match; false when none matches or
 * the text is empty.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }
}
