/*
 * Column's measure policy under the name the screen lambdas call (MeasureState.columnPolicy).
 */
package unnamed;

public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static <T> T columnPolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return MeasureState.columnPolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
