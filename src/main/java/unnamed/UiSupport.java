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

    // Material's RadioButton colour roles (RadioButtonTokens): selected, unselected and the two
    // disabled icons (drawn at 38% alpha by the caller).
    public static final nt radioSelected = nt.Primary;
    public static final nt radioUnselected = nt.OnSurfaceVariant;
    public static final nt radioDisabledSelected = nt.OnSurface;
    public static final nt radioDisabledUnselected = nt.OnSurface;
}
