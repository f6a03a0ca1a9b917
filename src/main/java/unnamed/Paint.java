/*
 * Compose's Paint over an Android paint (the field canvas holds the android.graphics.Paint, under
 * the name its users read): colour as a packed Color long, alpha 0..1, shader, stroke width and
 * style.
 */
package unnamed;

import android.graphics.Shader;

public class Paint {
    /** The Android paint this wraps. */
    public final android.graphics.Paint canvas;
    /** The shader last set (null for none). */
    public Shader shader;

    public Paint() {
        this(new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG));
    }

    public Paint(android.graphics.Paint canvas) {
        this.canvas = canvas;
        this.shader = canvas.getShader();
    }

    public final android.graphics.Paint asFrameworkPaint() {
        return this.canvas;
    }

    public final long getColor() {
        return ColorCodec.fromArgb(this.canvas.getColor());
    }

    public final void setColor(long color) {
        this.canvas.setColor(ColorCodec.toArgb(color));
    }

    public final float getAlpha() {
        return this.canvas.getAlpha() / 255.0f;
    }

    public final void setAlpha(float alpha) {
        this.canvas.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255.0f));
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.canvas.setShader(shader);
    }

    public final float getStrokeWidth() {
        return this.canvas.getStrokeWidth();
    }

    public final void setStrokeWidth(float width) {
        this.canvas.setStrokeWidth(width);
    }

    /** Whether shapes are filled (false) or stroked (true). */
    public final void setStroke(boolean stroke) {
        this.canvas.setStyle(stroke ? android.graphics.Paint.Style.STROKE : android.graphics.Paint.Style.FILL);
    }
}
