/*
 * Holds eight captured inputs of Objects2.drawLayout (apply is not in this build).
 */
package unnamed;

public final class LayoutLambda implements Action2 {

    public final ChainableModifier $onDragEnd;

    public final DualStateHolder $cornerRadius;

    public final mi1 $elevation;

    public final Object $imageFile;

    public final fd2 $imageShape;

    public final long $imageWidth;

    public final float $maxAlpha;

    public final KeyedProviderA $initialValue;

    /**
     * Stores the eight values unchanged, in the order drawLayout takes them.
     */
    public LayoutLambda(ChainableModifier chainableModifier, DualStateHolder dualStateHolder, mi1 mutableState, Object imageSource, fd2 shape, long j, float f, KeyedProviderA keyedProviderA, int i) {
        this.$onDragEnd = chainableModifier;
        this.$cornerRadius = dualStateHolder;
        this.$elevation = mutableState;
        this.$imageFile = imageSource;
        this.$imageShape = shape;
        this.$imageWidth = j;
        this.$maxAlpha = f;
        this.$initialValue = keyedProviderA;
    }

}
