/*
 * A measure policy under the name Row's callers give it (Compose's MeasurePolicy): the
 * policies MeasureState builds implement it.
 */
package unnamed;

public interface RowPolicy extends Measure {
}
