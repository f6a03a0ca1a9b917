/*
 * Kotlin's XorWowRandom (Marsaglia's xorwow): five words of state and a Weyl addend. The caller
 * seeds x, y, z, w, v and addend and discards the first 64 outputs, as Kotlin's constructor does.
 * nextBytes fills an array from nextInt four bytes at a time, least significant first, and the
 * tail from the upper bits of one more output (Kotlin's Random.nextBytes).
 */
package unnamed;

public final class XorShiftRandom {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    public final int nextInt() {
        int t = this.x;
        t ^= t >>> 2;
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int v0 = this.v;
        this.w = v0;
        t = t ^ (t << 1) ^ v0 ^ (v0 << 4);
        this.v = t;
        this.addend += 362437;
        return t + this.addend;
    }

    /** The upper bitCount bits of the next output (0 for bitCount 0). */
    public final int nextBits(int bitCount) {
        int value = nextInt();
        return bitCount == 0 ? 0 : value >>> (32 - bitCount);
    }

    public final byte[] nextBytes(byte[] array) {
        int position = 0;
        int steps = array.length / 4;
        for (int i = 0; i < steps; i++) {
            int value = nextInt();
            array[position] = (byte) value;
            array[position + 1] = (byte) (value >>> 8);
            array[position + 2] = (byte) (value >>> 16);
            array[position + 3] = (byte) (value >>> 24);
            position += 4;
        }
        int remainder = array.length - position;
        int bits = nextBits(remainder * 8);
        for (int i = 0; i < remainder; i++) {
            array[position + i] = (byte) (bits >>> (i * 8));
        }
        return array;
    }
}
