/*
 * Shares one empty long array, created once when the class initializes.
 */
package unnamed;

public abstract class LongArrays2 {
    public static final long[] EMPTY_LONGS;

    static {
        new LongContainer(0);
        EMPTY_LONGS = new long[0];
    }
}
