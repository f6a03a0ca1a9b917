/*
 * Applies a brush to a draw scope through a shader that subclasses build with createShader for a
 * given size. The shader is cached with the size it was made for and rebuilt only when the size
 * changes; an unspecified size drops it. applyTo then resets the color and updates the shader and
 * alpha on the scope, each only where it differs from the current value.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends ad2
{
    public LongSetBuilder cachedShader;
    /**
     * The same constant is written back whenever applyTo meets an unspecified size; it is only
     * compared once cachedShader is non-null.
     */
    public long          lastSize = 9_205_357_640_488_583_168L;

    public abstract Shader createShader(long j);

    @Override
    public final void applyTo(float f, long j, unnamed.Paint drawScope) {
        Shader shader = null;
        Paint paint = (Paint) drawScope.canvas;
        LongSetBuilder longSetBuilder = this.cachedShader;
        // Rebuild the cached shader when there is none or the size changed.
        if (longSetBuilder == null || !SizeHelper.sizeEquals(this.lastSize, j)) {
            if (SizeHelper.isUnspecified(j)) {
                this.cachedShader = null;
                this.lastSize = 9_205_357_640_488_583_168L;
                longSetBuilder = null;
            } else {
                if (this.cachedShader == null) {
                    // The holder is created once and then reused; later size changes only replace
                    // its value.
                    longSetBuilder = new LongSetBuilder(13, false);
                    this.cachedShader = longSetBuilder;
                }
                longSetBuilder.value = createShader(j);
                this.cachedShader = longSetBuilder;
                this.lastSize = j;
            }
        }
        // The color is set to ColorCodec.Unspecified only when the paint's current color differs,
        // which avoids a redundant set.
        long nativeColor = PaintColors.INSTANCE.colorOf(paint);
        long j2 = ColorCodec.Unspecified;
        if (!ColorCodec.colorEquals(nativeColor, j2)) {
            drawScope.setColor(j2);
        }
        // With no cached shader this compares against null, so dropping the cache also clears the
        // scope's shader.
        if (!Equality.isEqual((Shader) drawScope.shader, longSetBuilder != null ? (Shader) longSetBuilder.value : null)) {
            if (longSetBuilder != null) {
                shader = (Shader) longSetBuilder.value;
            }
            drawScope.setShader(shader);
        }
        // The paint's 0..255 alpha is scaled to 0..1 before comparing, e.g. alpha 255 with f = 1
        // skips the call.
        if (paint.getAlpha() / 255.0f != f) {
            drawScope.setAlpha(f);
        }
    }
}
