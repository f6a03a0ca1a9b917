/*
 * The merged lambda class l2 under its letter name: an Assertions kind (l2(4) is the
 * Alignment.Start lambda that spaced arrangements carry) plus the Kotlin failure helpers the
 * screens call through it: r is error(message), t an index out of bounds, i requireNotNull's
 * failure; l() (inherited) is a when with no matching branch.
 */
package unnamed;

public class l2 extends Assertions {
    public l2(int kind) {
        super(kind);
    }

    /** Kotlin's error(message): always throws IllegalStateException. */
    public static void r(String message) {
        throw new IllegalStateException(message);
    }

    /** An index outside its bounds: always throws IndexOutOfBoundsException. */
    public static void t(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** requireNotNull's failure: always throws IllegalArgumentException. */
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }
}
