/*
 * The laid-out paragraphs of a text (Compose's MultiParagraph) over an android.text.Layout: the
 * width it was laid out in, its height, and whether lines were cut by the maximum line count.
 * paintWithBrush and paintWithColor draw it on a canvas with the style's foreground, decoration,
 * shadow and draw style, leaving the layout's paint as it was.
 */
package unnamed;

import android.graphics.Paint.Style;
import android.text.Layout;
import android.text.TextPaint;

/**
 * Carries an android.text.Layout with the width it was laid out in, its pixel height and the
 * max-lines flag. Both paint methods copy the layout's own TextPaint first, set the foreground on
 * it (a brush or a packed colour) and hand off to draw, which adds decoration, shadow and fill or
 * stroke, draws, then puts the copy back.
 */
public final class Paragraphs {
    public final Layout layout;
    public final float width;
    public final float height;
    public final boolean exceededMaxLines;

    public Paragraphs(Layout layout, float width, boolean exceededMaxLines) {
        this.layout = layout;
        this.width = width;
        this.height = layout.getHeight();
        this.exceededMaxLines = exceededMaxLines;
    }

    public static void paintWithBrush(Paragraphs paragraphs, DrawCanvas canvas, BrushFill brush, float alpha, DecorationStyle decoration,
            ShadowStyle shadow, PaintStyle drawStyle) {
        TextPaint paint = paragraphs.layout.getPaint();
        TextPaint saved = new TextPaint(paint);
        // Packs width and height into one long, with the width's raw float bits high and the
        // height's low; the mask stops a sign-extended height from overwriting the width. For 100
        // by 20, 0x42C80000 and 0x41A00000 give 0x42C8000041A00000.
        long size = ((long) Float.floatToRawIntBits(paragraphs.width) << 32) | (Float.floatToRawIntBits(paragraphs.height) & 0xffffffffL);
        brush.brush.applyTo(alpha, size, new Paint(paint));
        draw(paragraphs, canvas, paint, saved, decoration, shadow, drawStyle);
    }

    public static void paintWithColor(Paragraphs paragraphs, DrawCanvas canvas, long color, DecorationStyle decoration, ShadowStyle shadow,
            PaintStyle drawStyle) {
        TextPaint paint = paragraphs.layout.getPaint();
        TextPaint saved = new TextPaint(paint);
        // An unspecified colour leaves the paint's shader and colour untouched; otherwise the
        // shader is cleared so it cannot paint over the plain colour.
        if (color != ColorCodec.UNSPECIFIED) {
            paint.setShader(null);
            paint.setColor(ColorCodec.toArgb(color));
        }
        draw(paragraphs, canvas, paint, saved, decoration, shadow, drawStyle);
    }

    private static void draw(Paragraphs paragraphs, DrawCanvas canvas, TextPaint paint, TextPaint saved, DecorationStyle decoration,
            ShadowStyle shadow, PaintStyle drawStyle) {
        try {
            // Mask bit 1 turns on underline and bit 2 strike-through, so a mask of 3 sets both.
            paint.setUnderlineText((decoration.mask & 1) != 0);
            paint.setStrikeThruText((decoration.mask & 2) != 0);
            if (shadow != ShadowStyle.NONE && shadow.color != ColorCodec.UNSPECIFIED) {
                // The offset is packed like the size: x in the high 32 bits, y in the low 32.
                paint.setShadowLayer(shadow.blurRadius, Float.intBitsToFloat((int) (shadow.offset >> 32)),
                        Float.intBitsToFloat((int) shadow.offset), ColorCodec.toArgb(shadow.color));
            } else {
                paint.clearShadowLayer();
            }
            // Any positive width strokes the glyph outlines; zero or less fills.
            if (drawStyle.strokeWidth > 0.0f) {
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(drawStyle.strokeWidth);
            } else {
                paint.setStyle(Style.FILL);
            }
            paragraphs.layout.draw(canvas.canvas);
        } finally {
            // Runs even when drawing throws, so the layout's paint always returns to its earlier
            // state.
            paint.set(saved);
        }
    }
}
