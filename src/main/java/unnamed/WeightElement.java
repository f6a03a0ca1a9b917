/*
 * Modifier.weight(weight, fill) (Compose's LayoutWeightElement, a61) under the name ViewUtils.ContentWithAction builds its weighted children with.
 */
package unnamed;

public final class WeightElement extends a61 {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
