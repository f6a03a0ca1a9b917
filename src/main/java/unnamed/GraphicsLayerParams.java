/*
 * Modifier.graphicsLayer with every parameter (Compose's GraphicsLayerElement) as
 * ForgeSupport.withGraphicsLayer builds it. The layer node (xx1's) draws the content scaled, faded,
 * moved horizontally and rotated about the centre; the other parameters are kept on the element
 * (and compared) but this tree's layer does not draw shadows, 3-D rotation or clipping.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Adds the fourteen layer parameters the superclass constructor does not take and widens equals
 * and hashCode to include them. Only five values reach the superclass, and it compares those
 * first.
 */
public final class GraphicsLayerParams extends xx1.LayerElement {
    public final float translationY;
    public final float shadowElevation;
    public final float rotationX;
    public final float rotationY;
    public final float cameraDistance;
    public final long transformOrigin;
    public final Object shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;
    public final int blendMode;
    public final int flags;
    public final Object renderEffect;
    public final LayerStrategy strategy;

    public GraphicsLayerParams(float scaleX, float scaleY, float alpha, float translationX, float translationY,
            float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin,
            Object shape, boolean clip, long ambientShadowColor, long spotShadowColor, int blendMode, int flags,
            Object renderEffect, LayerStrategy strategy) {
        // Only scaleX, scaleY, alpha, translationX and rotationZ go to the superclass; every other
        // parameter is stored in this class alone.
        super(scaleX, scaleY, alpha, translationX, rotationZ);
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.blendMode = blendMode;
        this.flags = flags;
        this.renderEffect = renderEffect;
        this.strategy = strategy;
    }

    @Override
    public boolean equals(Object obj) {
        // The superclass's check runs first, so a difference in the five drawn values returns
        // false at once; the instanceof test also guards the cast that follows.
        if (!super.equals(obj) || !(obj instanceof GraphicsLayerParams)) {
            return false;
        }
        GraphicsLayerParams o = (GraphicsLayerParams) obj;
        // Floats are compared with ==, so a NaN value never matches and 0.0f matches -0.0f; shape
        // uses Objects.equals, so two null shapes match; strategy is compared by reference.
        return o.translationY == this.translationY && o.shadowElevation == this.shadowElevation && o.rotationX == this.rotationX
                && o.rotationY == this.rotationY && o.cameraDistance == this.cameraDistance
                && o.transformOrigin == this.transformOrigin && Objects.equals(o.shape, this.shape) && o.clip == this.clip
                && o.ambientShadowColor == this.ambientShadowColor && o.spotShadowColor == this.spotShadowColor
                && o.blendMode == this.blendMode && o.strategy == this.strategy;
    }

    @Override
    public int hashCode() {
        // The hash is the superclass hash times 31, plus Arrays.hashCode of the five floats, plus
        // Objects.hash of shape, clip and strategy; the two sums may overflow and wrap.
        return super.hashCode() * 31 + Arrays.hashCode(new float[]{this.translationY, this.shadowElevation, this.rotationX,
                this.rotationY, this.cameraDistance}) + Objects.hash(this.shape, this.clip, this.strategy);
    }
}
