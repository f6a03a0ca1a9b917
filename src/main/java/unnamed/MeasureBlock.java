/*
 * A measure policy (Compose's MeasurePolicy) under the name FillMaxMeasureBlock implements.
 */
package unnamed;

public interface MeasureBlock extends Measure {
}
