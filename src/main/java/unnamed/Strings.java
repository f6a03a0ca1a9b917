/*
 * Static string-building and hash-step helpers (outlined Kotlin string templates and data-class
 * hashCode steps): the concatenating members append their arguments in template order (a leading
 * number goes after the first text: f(n, "a ", " b") is "a n b"; a trailing StringBuilder receives
 * the rest), the builder-named ones return the StringBuilder to append to; the hash steps return
 * (hash + hash of value) * multiplier.
 */
package unnamed;

/**
 * Builds short strings from text pieces and numbers, and computes single hash-accumulation steps,
 * all as static helpers with no shared state. Each builder method allocates its own StringBuilder
 * and appends in a fixed order. The three-argument (number, text, text) forms put the number
 * between the two texts, while forms that start with text append every argument in parameter
 * order. Methods returning String give finished text, and those returning StringBuilder hand back
 * an open builder for the caller to extend. Hash steps can be chained, with each result passed as
 * the next call's running hash.
 */
public class Strings {

    /**
     * Declared to return an exception so callers can write throw Strings.illegalState(msg) and
     * have the compiler treat that path as ending. The method itself never returns, because it
     * always throws.
     */
    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A drive key: the kind followed by the device id, such as "usb1002" (TaskRunner3, EmojiCache). */
    public static String formatDeviceId(String kind, int id) {
        // Plain concatenation, so a null kind yields "null" before the digits, and a negative id
        // keeps its minus sign: ("usb", -2) gives "usb-2".
        return kind + id;
    }

    /**
     * Output order differs from parameter order. The number is the first parameter but lands
     * second, so affixInt(7, "[", "]") gives "[7]".
     */
    public static String affixInt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Same layout with a long, so values beyond int range print in full: affixLong(5000000000L,
     * "n=", "") gives "n=5000000000".
     */
    public static String affixLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Returns the builder unfinished, and the caller appends more and calls toString itself. Every
     * call starts a fresh builder, so two callers never share one.
     */
    public static StringBuilder affixLongBuilder(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /**
     * Text first, then the int in decimal: append("id", 12) gives "id12". A null text appends
     * "null".
     */
    public static String append(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * Gives the same text as append(String, int), concatInt and concatNumber for the same
     * arguments.
     */
    public static String appendInt(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * Opens a builder as prefix + number + separator. For example, beginFields(3, "Item(id=", ",
     * ") leaves "Item(id=3, " ready for further fields.
     */
    public static StringBuilder beginFields(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /**
     * Unlike the number-first builders, this one takes all four arguments in parameter order with
     * the long last: ("a", "b", "c", 9) leaves "abc9" in the builder.
     */
    public static StringBuilder buildString(String a0, String a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder builderOf(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder builderWithLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int c(int a0, int a1, int a2) {
        // a0 is the value's hash, a1 the running hash and a2 the multiplier, so c(5, 3, 31) is (3
        // + 5) * 31 = 248. The int arithmetic wraps on overflow instead of failing.
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineHash(int a0, int a1, int a2) {
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineInt(int a0, int a1, int a2) {
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineList(Object a0, int a1, int a2) {
        // A null value contributes 0, so combineList(null, 4, 31) is 4 * 31 = 124. A non-null
        // value adds its own hashCode.
        return (a1 + (a0 == null ? 0 : a0.hashCode())) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineString(int a0, int a1, String a2) {
        // Parameter roles differ from the int forms: a0 is the running hash, a1 the multiplier and
        // a2 the string. So combineString(2, 31, null) is 2 * 31 = 62.
        return (a0 + (a2 == null ? 0 : a2.hashCode())) * a1;
    }

    public static String concat(String a0, String a1, String a2, String a3, String a4) {
        // Uses the + operator, so a null argument becomes the text "null" instead of throwing.
        return a0 + a1 + a2 + a3 + a4;
    }

    public static String concat(String a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static String concat(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * Appends strictly in parameter order: ("v", 1, ".", 2) gives "v1.2".
     */
    public static String concat(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    /**
     * Overload resolution picks this form when an int comes first, but its output still starts
     * with a1: concat(4, "(", ")") gives "(4)".
     */
    public static String concat(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Appends an int and then a long, both in decimal: ("count=", 3, " offset=", 4096L) gives
     * "count=3 offset=4096".
     */
    public static String concatCountOffset(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String concatInt(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * Appends five pieces alternating text and int and returns the builder open: ("[", 1, "..", 2,
     * "]") leaves "[1..2]".
     */
    public static StringBuilder concatIntsBuilder(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static String concatLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatNumber(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static String concatParts(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatTwoInts(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String concatWithLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Returns a builder instead of text, but it holds the same characters describeBlock returns
     * for the same arguments.
     */
    public static StringBuilder describe(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static String describeBlock(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static StringBuilder describeRange(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /**
     * Gives the same text as formatRecord, join4 and concatTwoInts for equal arguments.
     */
    public static String describeRecord(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String enclose(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String format(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * This is the long overload. An int argument resolves to format(int, ...) instead, which
     * produces identical text.
     */
    public static String format(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static StringBuilder formatBuilder(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static String formatCount(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatInt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * The byte goes through StringBuilder.append(int), so it prints as a signed decimal: a byte
     * holding -1 gives "-1", not "255".
     */
    public static String formatKind(String a0, byte a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatNodeOf(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatNodePrefix(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatRecord(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatWithNumbers(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashStep(Object a0, int a1, int a2) {
        // Same step as combineList: null adds 0, otherwise the object's hashCode is added.
        return (a1 + (a0 == null ? 0 : a0.hashCode())) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashWith(int a0, int a1, String a2) {
        // Same parameter roles as combineString: the running hash, then the multiplier, then the
        // string whose hashCode is added.
        return (a0 + (a2 == null ? 0 : a2.hashCode())) * a1;
    }

    public static String j(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String join4(String a0, int a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String joinInt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String joinLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String joinNumber(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String k(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixHash(Object a0, int a1, int a2) {
        return (a1 + (a0 == null ? 0 : a0.hashCode())) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixHash(int a0, int a1, int a2) {
        // The int overload of mixHash. An argument of Object type resolves to the form above,
        // which hashes the object, while an int is used directly as a ready hash.
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixInt(int a0, int a1, int a2) {
        return (a1 + a0) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixString(int a0, int a1, String a2) {
        return (a0 + (a2 == null ? 0 : a2.hashCode())) * a1;
    }

    /**
     * Two-piece join, so o("a", null) gives "anull".
     */
    public static String o(String a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    /**
     * A byte argument matches this form before the int one, but both print the same digits.
     */
    public static String prefixInt(String a0, byte a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static String prefixInt(String a0, int a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        return sb.toString();
    }

    public static StringBuilder prefixed(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder q(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder r(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static StringBuilder startBuilder(String a0, String a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder startBuilder(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    /**
     * Alone among the startBuilder overloads, this one puts its number between the texts:
     * startBuilder(8, "<", ">") leaves "<8>".
     */
    public static StringBuilder startBuilder(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    public static StringBuilder startWithLong(long a0, String a1, String a2) {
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

    public static String surround(long a0, String a1, String a2) {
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
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String surroundValue(long a0, String a1, String a2) {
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

    public static String wrapInt(int a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String wrapLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * Returns the builder open with prefix, number and suffix. The caller must call toString to
     * get the text.
     */
    public static StringBuilder wrapLongBuilder(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb;
    }

    /** prefix + major + separator + minor (a version in a message). */
    public static String formatVersion(String prefix, int major, String separator, int minor) {
        // prefix is a String, so every + concatenates and the numbers are never summed: ("v", 2,
        // ".", 5) gives "v2.5", not "v7".
        return prefix + major + separator + minor;
    }

    /** String template a + b + c + d (a long last): "write of " + name + " stopped after " + count. */
    public static String s(String a, String b, String c, long d) {
        // Because a is a String, d is appended as decimal text: ("n=", "", "", 12L) gives "n=12".
        return a + b + c + d;
    }
}
