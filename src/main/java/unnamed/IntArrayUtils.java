/*
 * EmptyIntArrays under the name the object-to-int map uses.
 */
package unnamed;

public final class IntArrayUtils {
    public static final int[] empty = EmptyIntArrays.empty;

    private IntArrayUtils() {
    }
}
