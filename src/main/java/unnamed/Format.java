/*
 * Static string-building and hash-step helpers (outlined Kotlin string templates and data-class
 * hashCode steps): concatenating members append their arguments in template order (a leading
 * number goes after the first text; a StringBuilder first or last receives the rest), hash steps
 * return (hash + hash of value) * multiplier, and four-number members are ceiling divisions.
 */
package unnamed;

/**
 * All members are static and keep no state. Three-argument forms put the number between the two
 * strings, while two- and four-part forms append in argument order.
 */
public class Format {

    public static String appendInt(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * a0 goes through StringBuilder.append(Object), so null becomes the text "null"; between(null,
     * "<", ">") gives "<null>".
     */
    public static String between(Object a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Hands back the builder instead of a String so the caller can keep appending;
     * builderWithLong(5L, "x", "y") holds "x5y".
     */
    public static StringBuilder builderWithLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combine(int a0, int a1, int a2) {
        // Addition is commutative, so argument order only matters for the multiplier, which comes
        // last; combine(3, 10, 31) gives (10 + 3) * 31 = 403, and int overflow wraps as Java int
        // arithmetic does.
        return (a1 + a0) * a2;
    }

    /**
     * Two-part form: concat("n=", 4) gives "n=4"; a leading int or long selects the three-argument
     * overloads instead.
     */
    public static String concat(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * concat(3, "[", "]") gives "[3]".
     */
    public static String concat(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * The long overload keeps large values whole: concat(5000000000L, "", "B") gives
     * "5000000000B".
     */
    public static String concat(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatInt(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * All four parts in argument order: concatIntPair("x", 1, ",", 2) gives "x1,2".
     */
    public static String concatIntPair(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String describe(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String format(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatAt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatCount(String a0, int a1, String a2, long a3) {
        // The last number is a long here: formatCount("n", 2, "/", 9L) gives "n2/9".
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static StringBuilder formatLongs(long a0, String a1, String a2) {
        // Returns the builder, not a String, so later appends land after a2.
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static String formatNumbers(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatPair(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static String formatPerCluster(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /** The five parts in a StringBuilder the caller goes on appending to (its only caller adds the length). */
    public static StringBuilder formatRange(String a0, int a1, String a2, int a3, String a4) {
        // formatRange("[", 0, "..", 9, ") len=") holds "[0..9) len=" for the caller to finish.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static String formatRange(long a0, String a1, String a2) {
        // Unlike the five-part overload, this one returns a finished String with the long between
        // the two texts.
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatSize(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatVolumeRecord(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashInt(int a0, int a1, int a2) {
        // hashInt(1, 2, 31) gives (2 + 1) * 31 = 93.
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashStep(int a0, int a1, String a2) {
        // Here the multiplier is the middle argument, not the last; a null string adds 0 instead
        // of throwing, so hashStep(7, 31, null) gives 7 * 31 = 217.
        return (a0 + (a2 == null ? 0 : a2.hashCode())) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashStep(int a0, int a1, int a2) {
        // Same arithmetic as hashInt and combine: hashStep(1, 2, 31) gives 93.
        return (a1 + a0) * a2;
    }

    public static String j(int a0, String a1, String a2) {
        // j(2, "(", ")") gives "(2)".
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String joinInts(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String l(String a0, int a1) {
        // l("id", 5) gives "id5".
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static StringBuilder prefixLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder q(long a0, String a1, String a2) {
        // Like prefixLong and startBuilder, returns the open builder; q(1L, "a", "b") holds "a1b".
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder startBuilder(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static String surround(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String surroundInt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String surroundLong(long a0, String a1, String a2) {
        // surroundLong(7L, "<", ">") gives "<7>".
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String wrapInt(int a0, String a1, String a2) {
        // wrapInt(-1, "[", "]") gives "[-1]", the sign included by append.
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String wrapLong(long a0, String a1, String a2) {
        // wrapLong(0L, "", "") gives "0", since empty texts add nothing.
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }
}
