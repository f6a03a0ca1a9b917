/*
 * Kotlin's CharSequence tests under the name the exFAT editor uses: contains(char) and
 * endsWith(char).
 */
package unnamed;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    public static boolean endsWithChar(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(text.length() - 1) == c;
    }
}
