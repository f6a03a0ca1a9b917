/*
 * Character span that, on every draw, applies its alpha through ForgeSupport.applyAlpha and sets
 * the paint's shader to the shader holder's current value. That holder comes from a TaskDispatcher
 * given this span, and sizeState starts with no known size.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final ad2 gradient;
    public final float alpha;
    public final SizeState sizeState;
    public final ValueHolder shader;

    public GradientSpan(ad2 brush, float alpha) {
        this.gradient = brush;
        this.alpha = alpha;
        // packed pair of NaN floats: no size known yet
        this.sizeState = StorageUtilsKt.mutableStateOf(new he2(9205357640488583168L));
        this.shader = StorageUtilsKt.createCoroutineScope(new TaskDispatcher(12, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        ForgeSupport.applyAlpha(paint, this.alpha);
        // The shader is read fresh on each updateDrawState, so a changed holder value shows on the
        // next redraw.
        paint.setShader((Shader) this.shader.getValue());
    }
}
