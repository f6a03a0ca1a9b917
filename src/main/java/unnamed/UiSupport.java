/*
 * Modifier helpers of the settings components: materialize(composer, modifier) resolves composed
 * modifiers (bt.h0), border(modifier, width, color, shape) is Modifier.border (bt.P).
 */
package unnamed;

public final class UiSupport {
    private UiSupport() {
    }

    public static <T> T materialize(js0 composer, uf1 modifier) {
        return (T) bt.h0(composer, modifier);
    }

    public static <T> T border(uf1 modifier, float width, long color, w62 shape) {
        return (T) bt.P(modifier, width, color, shape);
    }
}
