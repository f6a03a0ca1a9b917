/*
 * Static string-building and hash-step helpers (outlined Kotlin string templates and data-class
 * hashCode steps): concatenating members append their arguments in template order (a leading
 * number goes after the first text; a StringBuilder first or last receives the rest), hash steps
 * return (hash + hash of value) * multiplier, and four-number members are ceiling divisions.
 */
package unnamed;

public class Messages {

    public static String format(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatLengthMessage(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatNameMessage(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String wrap(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String join(String a0, String a1, String a2) {
        return a0 + a1 + a2;
    }
}
