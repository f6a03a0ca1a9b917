/*
 * Static string-building, hash-step and rounding helpers (outlined Kotlin string templates,
 * data-class hashCode steps and ceiling divisions). Concatenating members append their arguments
 * in template order (a leading number goes after the first text: f(n, "a ") is "a n"; a
 * StringBuilder first or last receives the rest); hash steps return (hash + hash of value) *
 * multiplier; the four-number members return (value + unit - 1) / unit given as (a + b - c) / d.
 */
package unnamed;

/**
 * Static helpers with no shared state. The text members either build a fresh StringBuilder or
 * append to one the caller passes in. A message often starts in a member that returns an open
 * builder (begin, startBuilder, describeFields, builderOf) and ends in a member that appends the
 * tail and returns toString. The finishing members change the caller's builder, so it stays
 * extended after the call and a second call appends again. Each hash member performs one multiply
 * step of a running hash, and the caller feeds the result into the next step; int overflow wraps
 * silently. The rounding members divide in long arithmetic and throw ArithmeticException on a zero
 * divisor.
 */
public class Formatter2 {

    /** The builder holds the start ("checkpoint at LSN n, log runs to "); the log end and tail follow. */
    public static String describeRedo(long logEnd, String tail, StringBuilder sb) {
        // This changes the caller's builder, so after the call sb still holds the log end and
        // tail, and reusing sb would carry this text into the next message. Example: a builder
        // holding "runs to " with logEnd 4096 and tail "." gives "runs to 4096.".
        sb.append(logEnd);
        sb.append(tail);
        return sb.toString();
    }

    /** The runtime class of a class literal, used for its hash. */
    public static Class classOf(Class cls) {
        // Returns the argument as it came in, with no lookup or copy, so a null argument comes
        // back as null.
        return cls;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long alignedCount(int a0, long a1, long a2, long a3) {
        // a0 is widened to long before the sum, so the addition cannot overflow in int arithmetic.
        // With a0 = 5000, a1 = 4096, a2 = 1 and a3 = 4096 the result is 9095 / 4096 = 2, and a
        // value of 0 gives 4095 / 4096 = 0.
        return ((long) a0 + a1 - a2) / a3;
    }

    public static String appendAndClose(long a0, String a1, StringBuilder a2) {
        // The number goes onto the caller's builder before the text: a builder holding "size "
        // with a0 = 12 and a1 = " sectors" yields "size 12 sectors".
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String appendClosing(StringBuilder a0, String a1, String a2) {
        // Both strings go onto the caller's builder; a null String appends the four characters
        // "null" and does not throw.
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String appendField(StringBuilder a0, String a1, long a2, String a3) {
        // The order is text, number, text. The returned String is a snapshot, so later appends to
        // a0 do not change it.
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendFields(StringBuilder a0, String a1, int a2, String a3, int a4) {
        // Two int fields go on with texts between them: a1 "(", a2 3, a3 "/", a4 8 append "(3/8"
        // to whatever a0 already held.
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        a0.append(a4);
        return a0.toString();
    }

    public static String appendFields(StringBuilder a0, String a1, long a2, String a3) {
        // Same appends as appendField; the overload with a long in third position picks this one.
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendIntFields(StringBuilder a0, String a1, int a2, String a3, int a4) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        a0.append(a4);
        return a0.toString();
    }

    public static String appendJoined(StringBuilder a0, String a1, String a2) {
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String appendLabeledInt(String a0, String a1, int a2) {
        // This member starts from an empty builder, unlike its appending neighbours, so no caller
        // text comes before a0: ("count", " = ", 4) gives "count = 4".
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String appendLabeledLong(StringBuilder a0, String a1, long a2, String a3) {
        // Text, number, text onto the caller's builder, which keeps the appended text after the
        // call.
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendLong(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendLong(long a0, String a1, StringBuilder a2) {
        // Java picks this overload by argument order: with a long first, the number is appended
        // before a1 on the caller's builder.
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String appendLongField(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendLongSuffix(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String appendLongTail(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendParts(StringBuilder a0, String a1, int a2) {
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String appendStrings(StringBuilder a0, String a1, String a2, String a3, String a4) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        a0.append(a4);
        return a0.toString();
    }

    public static StringBuilder begin(String a0, long a1, String a2, int a3) {
        // Returns the builder, not a String, so a finishing member can append the rest. begin("lba
        // ", 8L, " len ", 2) leaves "lba 8 len 2" in it.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder buildString(String a0, String a1, String a2, String a3, String a4) {
        // The five strings are joined with nothing between them, so any separators must be part of
        // the arguments.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static StringBuilder buildStrings(String a0, String a1, String a2, String a3, String a4) {
        // Same result as buildString; the caller continues appending to the returned builder.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static StringBuilder builderIntLong(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder builderLongInt(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder builderOf(String a0, String a1, String a2, String a3, String a4) {
        // Same result as buildString, written as one chain of appends.
        return new StringBuilder().append(a0).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder builderOf(String a0, float a1, String a2, float a3, String a4) {
        // append(float) goes through Float.toString, so 2f appears as "2.0" and 1.5f as "1.5".
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int c(int a0, int a1, long a2) {
        // Long.hashCode folds the high and low 32 bits together with XOR. With a0 = 0, a1 = 31 and
        // a2 = 1 the step gives 31; products past the int range wrap.
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long clustersFor(long a0, long a1, long a2, long a3) {
        // The parameters are already long, so the cast on a0 has no effect. The sum can still
        // overflow when value plus unit passes the long range.
        return ((long) a0 + a1 - a2) / a3;
    }

    /** clustersFor under the APFS space manager's name: (count + unit - 1) / unit chunks. */
    public static long clampedEnd(long a0, long a1, long a2, long a3) {
        // Pure delegation: any change to clustersFor changes this result as well.
        return clustersFor(a0, a1, a2, a3);
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineBoolean(int a0, int a1, boolean a2) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so combineBoolean(0, 31, true) is
        // 1231 * 31 = 38161.
        return (a0 + Boolean.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineFloatHash(float a0, int a1, int a2) {
        // The argument order differs from the int-first steps: the float comes first, then the
        // running hash, then the multiplier. Float.hashCode uses the float's bit pattern, so 0.0f
        // and -0.0f give different steps.
        return (a1 + Float.hashCode(a0)) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineHash(float a0, int a1, int a2) {
        // Same formula and argument order as combineFloatHash.
        return (a1 + Float.hashCode(a0)) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int combineLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long computeSpan(long a0, int a1, int a2, int a3) {
        // a0 is long, so a1 and a2 join a long sum and no int overflow occurs; a3 is widened
        // before the division. computeSpan(10, 4, 1, 4) is 13 / 4 = 3.
        return ((long) a0 + a1 - a2) / a3;
    }

    public static String concat(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concat(String a0, Object a1, String a2) {
        // append(Object) goes through String.valueOf, so a null middle argument prints as "null"
        // and any other object prints through its toString.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concat(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String concat(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String concat(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        // The text is appended before the number even though the number is the first parameter:
        // concat(7, "sector ") is "sector 7".
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String concat3(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concat3(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatFive(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String concatInt(String a0, String a1, int a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatIntLong(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String concatIntsWithSuffix(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String concatLong(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String concatLongInt(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String concatMessage(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        // Plain three-part join; only the overload with an Object middle accepts non-String
        // values.
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatMessage(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatObject(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatString(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String concatString(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String describe(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        // Same text-then-number order as concat(long, String).
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static StringBuilder describeFields(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        // Returns the open builder, not a String, so the caller finishes the message with a later
        // append.
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder describeWithCount(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long divideRoundUp(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    public static String enclose(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String finishBuilder(long a0, String a1, StringBuilder a2) {
        // Changes a2 and returns all of its content, including whatever the caller put in it
        // before.
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    /** finishBuilder under the name BitLocker uses: appends value and suffix, returns the text. */
    public static String finishWithLong(long a0, String a1, StringBuilder a2) {
        return finishBuilder(a0, a1, a2);
    }

    public static String finishFields(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    /**
     * Same as concat(String, String, String); nothing is inserted between the parts.
     */
    public static String format(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String format(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String format(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        // The text comes first, then the number, whatever the parameter order.
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String formatCounts(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String formatFreeCount(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String formatNodeRecord(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static String formatOffset(String a0, String a1, int a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatTriple(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String formatTriple(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashBoolean(int a0, int a1, boolean a2) {
        return (a0 + Boolean.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashFloat(float a0, int a1, int a2) {
        return (a1 + Float.hashCode(a0)) * a2;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int hashStepLong(int a0, int a1, long a2) {
        // Identical formula to c, combineLong, hashLong, mixHash(int, int, long) and mixLong, so
        // all of them give the same step for the same inputs.
        return (a0 + Long.hashCode(a2)) * a1;
    }

    public static String join(String a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String join(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    public static String join(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String joinSegments(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        // The number sits between the two texts although it is the first parameter:
        // joinSegments(3, "part ", " of") is "part 3 of".
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String m(StringBuilder a0, String a1, long a2, String a3) {
        // Same appends as appendLong(StringBuilder, String, long, String): text, number, text onto
        // the caller's builder.
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixBoolean(int a0, int a1, boolean a2) {
        return (a0 + Boolean.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixHash(int a0, int a1, boolean a2) {
        return (a0 + Boolean.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixHash(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    public static String n(StringBuilder a0, String a1, String a2) {
        // Appends both strings to a0 and returns the complete text, including what a0 held before.
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String prefixLong(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String prefixed(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUp(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUpDiv(long a0, int a1, int a2, int a3) {
        // The int divisor is widened to long, so roundUpDiv(4097, 4096, 1, 4096) gives 8192 / 4096
        // = 2.
        return ((long) a0 + a1 - a2) / a3;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUpDiv(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    public static StringBuilder startBuilder(String a0, int a1, String a2, long a3) {
        // Two overloads share this name and differ only in whether the int or the long comes
        // first; the argument types at the call pick one.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder startBuilder(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder startBuilderLongFirst(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static StringBuilder startRecord(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static String startWithLongInt(String a0, long a1, String a2, int a3) {
        // Same fields as startRecord, but it returns the finished String and not the open builder.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb.toString();
    }

    public static StringBuilder stringBuilderOf(String a0, float a1, String a2, float a3, String a4) {
        // Same output as builderOf(String, float, String, float, String); floats print through
        // Float.toString.
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static String withContext(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String withNumber(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String withPrefix(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String withValue(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String wrap(String a0, Object a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        return sb.toString();
    }

    /**
     * A cast to a type of which no instance is ever built (the compiler removed the class, so the
     * cast can only fail): throws ClassCastException for value.
     */
    public static RuntimeException checkType(Object value) {
        // Always throws, so the declared RuntimeException is never returned. The return type lets
        // a call site write throw checkType(v) and end the branch for Java's flow analysis; the
        // message names the runtime class, or "null" for a null value.
        throw new ClassCastException((value == null ? "null" : value.getClass().getName())
                + " cannot be cast to a type that has no instances");
    }

    /** Appends a1, a2 and a3 to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String a1, long a2, String a3) {
        // The chain appends onto builder itself, so its content stays extended after the call.
        return builder.append(a1).append(a2).append(a3).toString();
    }

    /** prefix + major + separator + minor + suffix (a version in a message). */
    public static String describeVersion(String prefix, int major, String separator, int minor, String suffix) {
        // Plain + concatenation: ("v", 2, ".", 1, "") yields "v2.1".
        return prefix + major + separator + minor + suffix;
    }

    /**
     * Sets a layout node's composite key hash (Compose's set(compositeKeyHash,
     * SetCompositeKeyHash) with its remembered-value check): applies setter when inserting or
     * when hash changed (sl0.t).
     */
    public static void setCompositeHash(int hash, Composer composer, Object setter, Composer applier) {
        sl0.t(hash, composer, setter, applier);
    }

    /** Sets the node's composite key hash when inserting or when it changed (Updater.set of it). */
    public static void setKeyHash(int hash, Composer composer, Object setter, Composer sameComposer) {
        HashingUtils.applyKeyHash(hash, composer, setter, sameComposer);
    }

    /** Kotlin's class reference for a Java class (Reflection.getOrCreateKotlinClass). */
    public static ClassReference a(Class cls) {
        // A new ClassReference is built on every call; nothing is cached here.
        return new ClassReference(cls);
    }

    /** One step of a data-class hashCode: (hash + flag's hash) * multiplier. */
    public static int combine(int hash, int multiplier, boolean flag) {
        // Same formula as combineBoolean and mixBoolean: combine(7, 31, false) is (7 + 1237) * 31
        // = 38564.
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
