/*
 * A source of random numbers (Kotlin's Random): nextBits gives the given number of random low
 * bits; nextInt and nextBytes are built on it.
 */
package unnamed;

public abstract class RandomBase {
    protected RandomBase(int unused) {
    }

    public abstract int nextBits(int bits);

    public int nextInt() {
        return nextBits(32);
    }

    public byte[] nextBytes(byte[] array) {
        int index = 0;
        while (index < array.length) {
            int bits = nextInt();
            for (int i = 0; i < 4 && index < array.length; i++) {
                array[index++] = (byte) bits;
                bits >>>= 8;
            }
        }
        return array;
    }
}
