/*
 * Column's measure policy under the name ComposeLambda calls (MeasureState.columnMeasurePolicy).
 */
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static <T> T columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return MeasureState.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
