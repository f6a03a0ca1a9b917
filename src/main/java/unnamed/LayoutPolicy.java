/*
 * A measure policy under the name some screen files declare it (F2's Measure alias): MeasureState's
 * row/column (Linear) and box policies implement it.
 */
package unnamed;

public interface LayoutPolicy extends Measure {
}
