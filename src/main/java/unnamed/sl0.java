/*
 * Static helpers the compiler merged under the letter name sl0: the two compiled forms of the
 * Layout key-hash update (s stores and applies; t does so when inserting or when the stored hash
 * differs), the string templates of a few messages (A, g, i, p), and e, a division rounded up
 * ((a + b - c) / d, called as ceil(a / b) with c = 1 and d = b).
 */
package unnamed;

public final class sl0 {
    private sl0() {
    }

    /** Remembers hash and applies setter(node, hash) to the current node. */
    public static void s(int hash, js0 composer, int value, Object setter) {
        composer.f0(Integer.valueOf(hash));
        composer.b(setter, Integer.valueOf(value));
    }

    /** Updater.set for the composite key hash: applied when inserting or when it changed. */
    public static void t(int hash, js0 composer, Object setter, js0 applier) {
        if (composer.S || !g21.p(composer.K(), Integer.valueOf(hash))) {
            s(hash, applier, hash, setter);
        }
    }

    /** (a + b - c) / d: with c = 1 and d = b, a divided by b rounded up. */
    public static long e(long a, long b, long c, long d) {
        return (a + b - c) / d;
    }

    public static String A(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String g(long value, String prefix) {
        return prefix + value;
    }

    public static String i(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String p(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /** The same with a long last value (FreeSpaceBitmap's bit count; H9). */
    public static String p(String first, int second, String third, long fourth) {
        return first + second + third + fourth;
    }
}
