/*
 * A measure policy under the name Column's callers give it (Compose's MeasurePolicy): the
 * policies MeasureState builds implement it.
 */
package unnamed;

public interface ColumnPolicy extends Measure {
}
