/*
 * The layout weight modifier under the name the finish screen builds it: a61 with the same weight
 * and fill.
 */
package unnamed;

public final class WeightModifier extends a61 {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
