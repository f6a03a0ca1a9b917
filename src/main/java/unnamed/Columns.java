/*
 * Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed).
 */
package unnamed;

/**
 * Forwards all four arguments unchanged to MeasureState.columnMeasurePolicy and returns its result
 * as whatever type the caller expects.
 */
public final class Columns {
    private Columns() {
    }

    public static <T> T columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return MeasureState.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
