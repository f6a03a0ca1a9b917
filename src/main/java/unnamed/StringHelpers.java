/*
 * Static string helpers under a second set of caller names; the bodies are StringUtils'
 * (Kotlin kotlin.text functions), plus blank and trim checks used by the drive screens.
 */
package unnamed;

public class StringHelpers extends StringUtils {

    /** Kotlin isNullOrBlank. */
    public static boolean j0(CharSequence text) {
        return isBlank(text);
    }

    /** Kotlin trim(); null stays empty. */
    public static String u0(CharSequence text) {
        return text == null ? "" : trim(text);
    }

    public static StringBuilder builderWithLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }
}
