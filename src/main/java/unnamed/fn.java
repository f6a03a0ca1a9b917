/*
 * The app's colour scheme under its letter name (see SpeedListState). a(base, ..., mask) is the
 * data-class copy the theme code calls: the eleven leading colours replace fields a..k in order,
 * the two after them the accents k and n; a set mask bit keeps the base's value instead (bits 0-10
 * for the leading colours, 25 and 26 for the accents).
 */
package unnamed;

public final class fn extends SpeedListState {
    public fn(long a, long b, long c, long d, long e, long f, long g, long h, long i, long j, long k, long l, long m, long n, long o, long p, long q, long r, long s) {
        super(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s);
    }

    private fn(long[] v) {
        super(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18]);
    }

    public static fn a(SpeedListState base, long a, long b, long c, long d, long e, long f, long g, long h, long i,
            long j, long k, long accent, long secondAccent, int mask) {
        long[] v = base.toArray();
        long[] leading = {a, b, c, d, e, f, g, h, i, j, k};
        for (int index = 0; index < leading.length; index++) {
            if ((mask & (1 << index)) == 0) {
                v[index] = leading[index];
            }
        }
        if ((mask & (1 << 25)) == 0) {
            v[10] = accent;
        }
        if ((mask & (1 << 26)) == 0) {
            v[13] = secondAccent;
        }
        return new fn(v);
    }
}
