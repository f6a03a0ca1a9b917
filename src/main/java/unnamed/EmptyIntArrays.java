/*
 * The shared empty int array (androidx.collection's EmptyIntArray).
 */
package unnamed;

public final class EmptyIntArrays {
    public static final int[] empty = new int[0];

    private EmptyIntArrays() {
    }
}
