/*
 * The layout weight modifier (Compose's LayoutWeightElement) under the name the settings components
 * build it: a61 with the same weight and fill.
 */
package unnamed;

public final class Weight extends a61 {
    public Weight(float weight, boolean fill) {
        super(weight, fill);
    }
}
