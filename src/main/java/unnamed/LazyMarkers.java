/*
 * The marker a lazy value holds before its initializer has run (Kotlin's UNINITIALIZED_VALUE).
 */
package unnamed;

public final class LazyMarkers {
    public static final LazyMarkers UNSET = new LazyMarkers();

    private LazyMarkers() {
    }

    @Override
    public String toString() {
        return "UNINITIALIZED_VALUE";
    }
}
