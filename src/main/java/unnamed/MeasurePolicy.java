/*
 * A layout's measure policy under the name the merged helpers and the flow layout declare it by:
 * MeasureState's Box and Linear policies and FlowMeasurePolicy implement it.
 */
package unnamed;

public interface MeasurePolicy {
}
