/*
 * Holds eight captured layout inputs. When applied with a js0 composer, it passes them, the
 * composer and a constant from ByteCodecUtils.readConstant(385) to Objects2.drawLayout.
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
