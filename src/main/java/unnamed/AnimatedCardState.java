/*
 * Modifier.weight(weight, fill) (Compose's LayoutWeightElement, a61) under the name ForgeSupport.AboutHeader builds its weighted title box with.
 */
package unnamed;

public final class AnimatedCardState extends a61 {
    public AnimatedCardState(float weight, boolean fill) {
        super(weight, fill);
    }
}
