/*
 * Row's measure policy under the name the screen lambdas call (MeasureState.rowPolicy).
 */
package unnamed;

public final class RowLayout {
    private RowLayout() {
    }

    public static <T> T rowPolicy(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        return MeasureState.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
