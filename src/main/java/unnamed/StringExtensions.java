/*
 * Kotlin string helpers under the name the convert dialog's label sanitizer uses: contains(text,
 * char) and trim (StringUtils', inherited).
 */
package unnamed;

public final class StringExtensions extends StringUtils {
    private StringExtensions() {
    }
}
