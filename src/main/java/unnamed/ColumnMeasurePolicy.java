/*
 * A column's measure policy (Compose's columnMeasurePolicy result): MeasureState.Linear implements
 * it.
 */
package unnamed;

public interface ColumnMeasurePolicy extends MeasurePolicy {
}
