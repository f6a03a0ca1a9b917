/*
 * Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed).
 */
package unnamed;

/**
 * Hands the row measure policy request to MeasureState.rowPolicy unchanged; T is whatever type the
 * caller expects back.
 */
public final class Rows {
    private Rows() {
    }

    public static <T> T rowMeasurePolicy(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        return MeasureState.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
