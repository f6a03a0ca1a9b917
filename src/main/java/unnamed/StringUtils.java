/*
 * Static string helpers (Kotlin kotlin.text functions under their callers' names): char and
 * substring search with Kotlin's default-argument masks, split on chars, lines, blank checks,
 * take/drop, and trimming of whitespace or given chars at one or both ends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static boolean containsChar(CharSequence text, char c) {
        return indexOf(text, c, 0, false) >= 0;
    }

    public static boolean contains(CharSequence text, char c) {
        return containsChar(text, c);
    }

    public static String drop(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(Math.min(n, text.length()));
    }

    public static String take(CharSequence text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.subSequence(0, Math.min(n, text.length())).toString();
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static boolean endsWithChar(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(text.length() - 1) == c;
    }

    static int indexOf(CharSequence text, char c, int start, boolean ignoreCase) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char d = text.charAt(i);
            if (d == c || ignoreCase && (Character.toUpperCase(d) == Character.toUpperCase(c)
                    || Character.toLowerCase(d) == Character.toLowerCase(c))) {
                return i;
            }
        }
        return -1;
    }

    /** Kotlin indexOf(other, startIndex, ignoreCase). */
    public static int indexOf(String text, String other, int start, boolean ignoreCase) {
        int from = Math.max(start, 0);
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        for (int i = from; i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Kotlin indexOf$default(char, startIndex, ignoreCase, mask): mask 2 = default start, 4 = default case. */
    public static int indexOf(String text, char c, int start, int mask) {
        return indexOf(text, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static int indexOfChar(String text, char c, int start, int mask) {
        return indexOf(text, c, start, mask);
    }

    /** Kotlin indexOf$default(String, startIndex, ignoreCase, mask). */
    public static int indexOfString(String text, String other, int start, boolean ignoreCase, int mask) {
        return indexOf(text, other, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** Kotlin isBlank; null counts as blank (isNullOrBlank). */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int lastDotIndex(String name) {
        return name.lastIndexOf('.');
    }

    /** Kotlin lines(): splits on CRLF, LF or CR. */
    public static List lines(String text) {
        ArrayList out = new ArrayList();
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                out.add(text.substring(start, i));
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
            i++;
        }
        out.add(text.substring(start));
        return out;
    }

    /** Kotlin split(vararg delimiters): every occurrence of any of the chars splits. */
    public static List split(String text, char[] delimiters) {
        ArrayList out = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char d : delimiters) {
                if (c == d) {
                    out.add(text.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        out.add(text.substring(start));
        return out;
    }

    /** Kotlin substringBefore(delimiter): the whole text when the char is absent. */
    public static String substringBeforeChar(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** Kotlin trim(): drops whitespace at both ends. */
    public static String trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end).toString();
    }

    static boolean isOneOf(char c, char[] chars) {
        for (char d : chars) {
            if (c == d) {
                return true;
            }
        }
        return false;
    }

    static String trim(String text, boolean leading, char... chars) {
        int start = 0;
        int end = text.length();
        while (leading && start < end && isOneOf(text.charAt(start), chars)) {
            start++;
        }
        while (end > start && isOneOf(text.charAt(end - 1), chars)) {
            end--;
        }
        return text.substring(start, end);
    }

    /** Kotlin trim(char): drops the char at both ends. */
    public static String trimChar(String text, char c) {
        return trim(text, true, c);
    }

    /** Kotlin trim(a, b): drops both chars at both ends (space and NUL padding of labels). */
    public static String trimPadded(String text, char a, char b) {
        return trim(text, true, a, b);
    }

    /** Kotlin trimEnd(char). */
    public static String trimTrailing(String text, char c) {
        return trim(text, false, c);
    }

    public static String trimTrailingChar(String text, char c) {
        return trim(text, false, c);
    }

    /** Kotlin removePrefix. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String concat(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }
}
