/*
 * A row's measure policy (Compose's rowMeasurePolicy result): MeasureState.Linear implements it.
 */
package unnamed;

public interface RowMeasurePolicy extends MeasurePolicy {
}
