/*
 * String helpers: repeating a string, replacing every '/' with ':', replacing all occurrences of a
 * substring, and parsing a base-10 long that returns null instead of throwing.
 */
package unnamed;

public abstract class StringUtils2 extends StringBase {
    /**
     * A negative count throws. A single-character string fills a char array, and longer strings
     * are appended n times into a builder sized exactly for the result.
     */
    public static String repeat(String s, int n) {
        if (n < 0) {
            throw new IllegalArgumentException(
                    ("Count 'n' must be non-negative, but was " + n + '.').toString());
        }
        if (n == 0) return "";
        if (n == 1) return s.toString();

        int strLen = s.length();
        switch (strLen) {
            case 0:
                return "";
            case 1: {
                char c = s.charAt(0);
                char[] chars = new char[n];
                for (int i = 0; i < n; i++) {
                    chars[i] = c;
                }
                return new String(chars);
            }
            default:
                StringBuilder sb = new StringBuilder(s.length() * n);
                for (int i = 1; i <= n; i++) {
                    sb.append(s);
                }
                return sb.toString();
        }
    }

    public static String replaceSlashes(String s) {
        // For example "a/b/c" becomes "a:b:c".
        String replaced = s.replace('/', ':');
        return replaced;
    }

    public static String replaceAllOccurrences(String s, String oldValue, String newValue) {
        int index = StringUtils.indexOf(s, oldValue, 0, false);
        if (index < 0) return s;

        int oldLen = oldValue.length();
        // an empty search value still has to advance by one character
        int searchStep = oldLen < 1 ? 1 : oldLen;
        // The capacity is the length after one replacement; a negative value means the int
        // overflowed.
        int newLen = newValue.length() + (s.length() - oldLen);
        if (newLen < 0) throw new OutOfMemoryError();
        StringBuilder sb = new StringBuilder(newLen);
        int i = 0;
        // "a.b.c" with "." replaced by "-" appends "a-", then "b-", and after the last search
        // fails it appends "c", giving "a-b-c".
        do {
            sb.append((CharSequence) s, i, index).append((CharSequence) newValue);
            i = index + oldLen;
            if (index >= s.length()) break;
            index = StringUtils.indexOf(s, oldValue, index + searchStep, false);
        } while (index > 0);

        sb.append((CharSequence) s, i, s.length());
        return sb.toString();
    }

    /**
     * Digits are accumulated as a negative number so that Long.MIN_VALUE can be parsed. Null is
     * returned for an empty string, a lone sign, a non-digit or an overflow; "-12" builds -1, then
     * -12, and is returned as is.
     */
    public static Long parseLong(String s) {
        ComposeUtils.checkRadix(10);
        int length = s.length();
        if (length == 0) return null;

        char firstChar = s.charAt(0);
        int start = 0;
        boolean negative = false;
        long limit = -9223372036854775807L;

        if (firstChar < '0') {
            if (length == 1) return null;
            if (firstChar == '+') {
                start = 1;
            } else if (firstChar == '-') {
                start = 1;
                negative = true;
                limit = Long.MIN_VALUE;
            } else {
                return null;
            }
        }

        long result = 0L;
        long multLimit = limit / 10;

        for (int i = start; i < length; i++) {
            int digit = Character.digit(s.charAt(i), 10);
            if (digit < 0) return null;
            // Each step checks overflow before multiplying and again before subtracting the digit.
            if (result < multLimit) return null;
            long scaled = result * 10;
            if (scaled < limit + digit) return null;
            result = scaled - digit;
        }
        if (negative) return result;
        return -result;
    }
}
