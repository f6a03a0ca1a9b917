/*
 * A measure policy under the name Box's callers give it (Compose's MeasurePolicy): the
 * policies MeasureState builds implement it.
 */
package unnamed;

public interface BoxPolicy extends Measure {
}
