/*
 * Kotlin removePrefix: the text without prefix when it starts with it, else the text unchanged.
 */
package unnamed;

public final class TextAffixes {
    private TextAffixes() {
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
