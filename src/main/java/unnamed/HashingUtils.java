/*
 * Static string-building and hash-step helpers (outlined Kotlin string templates and data-class
 * hashCode steps): concatenating members append their arguments in template order (a leading
 * number goes after the first text; a StringBuilder first or last receives the rest), hash steps
 * return (hash + hash of value) * multiplier, and four-number members are ceiling divisions.
 */
package unnamed;

public class HashingUtils {

    /** head + value + tail, e.g. "disk too small: n < " + 2048 + " sectors". */
    public static String appendLong(long value, String tail, CharSequence head) {
        return head.toString() + value + tail;
    }

    /** head + value + tail, e.g. "blocks B+" + count + " outside the volume". */
    public static String concat(long value, String tail, CharSequence head) {
        return head.toString() + value + tail;
    }

    public static String appendAll(StringBuilder a0, String a1, String a2, String a3, String a4) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        a0.append(a4);
        return a0.toString();
    }

    /** a0 + a1 + a2 + a3 in a StringBuilder the caller goes on appending to. */
    public static StringBuilder joinIntLong(String a0, int a1, String a2, long a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    public static String appendAndClose(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String appendField(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendFields(StringBuilder a0, String a1, int a2, String a3, int a4) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        a0.append(a4);
        return a0.toString();
    }

    public static String appendLong(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendLongAndClose(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String appendLongBetween(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String appendTail(StringBuilder a0, String a1, long a2, String a3) {
        a0.append(a1);
        a0.append(a2);
        a0.append(a3);
        return a0.toString();
    }

    public static String buildString(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static StringBuilder builderOf(String a0, String a1, String a2, String a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static StringBuilder builderWithFloats(String a0, float a1, String a2, float a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb;
    }

    public static StringBuilder builderWithLongInt(String a0, long a1, String a2, int a3) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        return sb;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long ceilDiv(int a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long ceilDivide(long a0, long a1, long a2, long a3) {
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
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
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

    public static String concatLong(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String finish(StringBuilder a0, String a1, String a2) {
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String finish(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String finishBuilder(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String finishWithInt(StringBuilder a0, String a1, int a2) {
        a0.append(a1);
        a0.append(a2);
        return a0.toString();
    }

    public static String finishWithLong(long a0, String a1, StringBuilder a2) {
        a2.append(a0);
        a2.append(a1);
        return a2.toString();
    }

    public static String format(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String formatLabel(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String formatWithPrefix(Object a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    public static String g(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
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

    public static String joinInts(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    public static String joinLong(long a0, String a1, String a2) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        sb.append(a2);
        return sb.toString();
    }

    public static String joinParts(String a0, int a1, String a2, int a3, String a4) {
        StringBuilder sb = new StringBuilder();
        sb.append(a0);
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        sb.append(a4);
        return sb.toString();
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mix(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixBoolean(int a0, int a1, boolean a2) {
        return (a0 + Boolean.hashCode(a2)) * a1;
    }

    /** Hash step: (hash + hash of the float value) times the multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * Gives the node being composed the composite key hash when it is being inserted or its
     * remembered hash differs (Compose's set(compositeKeyHash, SetCompositeKeyHash)).
     */
    public static void updateCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer applier) {
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), hash)) {
            Snippets.applyKeyHash(hash, applier, hash, setter);
        }
    }

    /** updateCompositeKeyHash under the name ScreenLambda uses. */
    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer applier) {
        updateCompositeKeyHash(hash, composer, setter, applier);
    }

    /** Hash step: (hash + hash of value) times the multiplier. */
    public static int mixLong(int a0, int a1, long a2) {
        return (a0 + Long.hashCode(a2)) * a1;
    }

    public static String prefixLong(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    /** Rounded-up division in the form (value + unit - 1) / unit. */
    public static long roundUpDiv(long a0, long a1, long a2, long a3) {
        return ((long) a0 + a1 - a2) / a3;
    }

    public static StringBuilder startBuilder(String a0, int a1, String a2, long a3) {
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

    public static String withLong(long a0, String a1) {
        StringBuilder sb = new StringBuilder();
        sb.append(a1);
        sb.append(a0);
        return sb.toString();
    }

    /**
     * The composite-key step of a layout node whose key changed: remembers hash and applies
     * setter(node, hash) to the current node (the caller has checked inserting / changed).
     */
    public static void updateCompositeKey(int rememberedHash, Composer composer, int appliedHash, KeySetter setter) {
        Snippets.applyKeyHash(rememberedHash, composer, appliedHash, setter);
    }

    /** Sets the node's composite key hash when inserting or when it changed (Updater.set of it). */
    public static void applyKeyHash(int hash, Composer composer, Object setter, Composer sameComposer) {
        Updater.set(setter, composer, Integer.valueOf(hash));
    }

    /**
     * Sets a layout node's composite key hash under its letter name (Compose's set-compositeKeyHash
     * updater): when inserting or when the remembered hash differs, remembers hash and applies it
     * to the current node through setter.
     */
    public static void t(int hash, js0 composer, Object setter, js0 applier) {
        if (composer.S || !java.util.Objects.equals(composer.K(), hash)) {
            composer.f0(hash);
            applier.b(setter, hash);
        }
    }
}
