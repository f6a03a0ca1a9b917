/*
 * The shared empty long array (androidx.collection's EmptyLongArray).
 */
package unnamed;

public final class LongHolder {
    public static final long[] EMPTY = new long[0];

    private LongHolder() {
    }
}
