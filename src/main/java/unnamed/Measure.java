/*
 * A measure policy (Compose's MeasurePolicy): measures a layout node's children (the
 * measurables, DrawScope steps) within constraints and returns scope.layout(...)'s result, whose
 * placement block places them. Constraints are packed by LayoutNode.Limits.
 */
package unnamed;

import java.util.List;

public interface Measure {
    Object measure(TextMeasurer scope, List measurables, long constraints);
}
