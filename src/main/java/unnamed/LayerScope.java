/*
 * The properties a graphics-layer block sets for the content it draws (a GraphicsLayerScope):
 * size is the layer's packed float size, the rest are the translation and scale the block writes;
 * density converts dp for the block.
 */
package unnamed;

public final class LayerScope {
    public long size;
    public float density = 1.0f;
    public float translationX;
    public float translationY;
    public float scale = 1.0f;

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
