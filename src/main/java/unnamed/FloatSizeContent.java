/*
 * Replays a drawSized call with the stored weight and style. The constructor's int argument is
 * discarded.
 */
package unnamed;

public final class FloatSizeContent implements Action2 {
    public final float weight;
    public final ChainableModifier style;

    public FloatSizeContent(float weight, ChainableModifier style, int i) {
        this.weight = weight;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are fixed at 7 on every call and do not depend on the Integer argument.
        SizeComposables.drawSized(this.weight, this.style, composer, NumberUtils.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
