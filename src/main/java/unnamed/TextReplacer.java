/*
 * Kotlin's String.replace(old, new): every occurrence of target replaced, literally.
 */
package unnamed;

public final class TextReplacer {
    private TextReplacer() {
    }

    public static String replaceAll(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
