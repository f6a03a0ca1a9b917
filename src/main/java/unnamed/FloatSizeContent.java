/*
 * Holds a drawSized call's weight and style (invoke is not in this build). The constructor's int argument is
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

}
