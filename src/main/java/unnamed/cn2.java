/*
 * Material's Text under the letter name cn2. b(...) is Text(text, modifier, color, fontSize,
 * letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style) with
 * Kotlin's default mask (bit 1 modifier, 2 color, 3 font size, 8 letter spacing, 10 text align,
 * 11 line height, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines): the style's parts are
 * overridden by the given ones, the color falls back to the style's and then to
 * LocalContentColor, and one layout node shows the text (laid out by android.text.StaticLayout
 * at the width the constraints allow, wrapped unless softWrap is false, cut to maxLines with an
 * ellipsis for overflow 2). a(style, content) is ProvideTextStyle: content sees LocalTextStyle
 * merged with style.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class cn2 {
    /** LocalTextStyle: the style Text uses when it is given none. */
    public static final ProvidableCompositionLocal LocalTextStyle = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return TextStyleSpec.DEFAULT;
        }
    });

    /**
     * Overflow codes as b and TextNode read them: the default (bit 0x1000 of defaults) is
     * OVERFLOW_CLIP, and only OVERFLOW_ELLIPSIS changes the layout, by ellipsizing and possibly
     * forcing one line.
     */
    private static final int OVERFLOW_CLIP = 1;
    private static final int OVERFLOW_ELLIPSIS = 2;

    private cn2() {
    }

    /** ProvideTextStyle(value, content). */
    public static void a(wn2 style, fv content, js0 composer, int changed) {
        wn2 merged = ((wn2) composer.j(LocalTextStyle)).d(style);
        // The mask 0x70 keeps only the changed bits of the second parameter, which is content in
        // this call and in the j53.c call.
        j53.c(LocalTextStyle.a(merged), content, composer, changed & 0x70);
    }

    public static void b(String text, uf1 modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, wn2 style, js0 composer,
            int changed, int changed1, int defaults) {
        composer.V(-1308331170);
        // Bit 0x2 of defaults marks the modifier as defaulted; a null modifier also falls back to
        // the empty modifier rf1.a.
        uf1 base = (defaults & 2) != 0 || modifier == null ? rf1.a : modifier;
        TextStyleSpec given = (TextStyleSpec) (style != null ? style : composer.j(LocalTextStyle));
        long ownColor = (defaults & 4) != 0 ? ColorCodec.Unspecified : color;
        // For example, c.java passes defaults 0x1FFFA, where bit 0x4 is clear, so its colour fn.h
        // wins. With that bit set, a specified style colour is used, else gy0.contentColor.
        long textColor = ownColor != ColorCodec.Unspecified ? ownColor
                : given.color != ColorCodec.Unspecified ? given.color : gy0.contentColor(composer);
        // textAlign is read only when it is a Number and bit 0x400 is clear; anything else, such
        // as null, keeps the style's alignment.
        int align = (defaults & 0x400) != 0 || !(textAlign instanceof Number) ? given.textAlign : ((Number) textAlign).intValue();
        // Font weight and italic always come from the style. Size, letter spacing and line height
        // are taken from the arguments only when they are specified and their default bit is
        // clear.
        TextStyleSpec merged = new TextStyleSpec(textColor,
                (defaults & 8) != 0 || !TextStyleSpec.isSpecified(fontSize) ? given.fontSize : fontSize,
                given.fontWeight, given.italic,
                (defaults & 0x100) != 0 || !TextStyleSpec.isSpecified(letterSpacing) ? given.letterSpacing : letterSpacing,
                (defaults & 0x800) != 0 || !TextStyleSpec.isSpecified(lineHeight) ? given.lineHeight : lineHeight,
                align);
        int outOverflow = (defaults & 0x1000) != 0 ? OVERFLOW_CLIP : overflow;
        // Because this is an OR, a defaulted softWrap is true. With 0x1FFFA you get clip overflow,
        // soft wrap, unlimited maxLines and minLines 1.
        boolean outSoftWrap = (defaults & 0x2000) != 0 || softWrap;
        int outMaxLines = (defaults & 0x4000) != 0 ? Integer.MAX_VALUE : maxLines;
        int outMinLines = (defaults & 0x8000) != 0 ? 1 : minLines;
        // This fails through a01.a when either limit is not positive or minLines exceeds maxLines.
        // The defaults 1 and Integer.MAX_VALUE always pass.
        bt.x0(outMinLines, outMaxLines);
        TextElement element = new TextElement(text != null ? text : "", merged, outOverflow, outSoftWrap, outMaxLines, outMinLines);
        zm.layout(composer, base.c(element), MeasureState.boxPolicy(lt0.h, false), null);
        composer.p(false);
    }

    /** The text of a Text node and how it is laid out. */
    static final class TextElement extends NodeElement4 {
        final String text;
        final TextStyleSpec style;
        final int overflow;
        final boolean softWrap;
        final int maxLines;
        final int minLines;

        TextElement(String text, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int minLines) {
            this.text = text;
            this.style = style;
            this.overflow = overflow;
            this.softWrap = softWrap;
            this.maxLines = maxLines;
            this.minLines = minLines;
        }

        @Override
        public Node2 create() {
            return new TextNode(this);
        }

        @Override
        public void update(Node2 node) {
            TextNode textNode = (TextNode) node;
            // Only a changed element resets the node. Clearing layout makes draw show nothing
            // until the invalidated measure rebuilds the StaticLayout.
            if (!this.equals(textNode.element)) {
                textNode.element = this;
                textNode.layout = null;
                if (node.layoutNode instanceof LayoutNode) {
                    ((LayoutNode) node.layoutNode).invalidateMeasure();
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof TextElement)) {
                return false;
            }
            TextElement o = (TextElement) obj;
            // All six fields take part, matching hashCode, so an equal element from recomposition
            // leaves the node and its layout untouched.
            return o.text.equals(this.text) && o.style.equals(this.style) && o.overflow == this.overflow
                    && o.softWrap == this.softWrap && o.maxLines == this.maxLines && o.minLines == this.minLines;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.text, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines);
        }
    }

    /** Measures the text with StaticLayout, sizes the node to it and draws it. */
    static final class TextNode extends Node2 implements LayoutNode.Layout, LayoutNode.Draw {
        TextElement element;
        StaticLayout layout;

        TextNode(TextElement element) {
            this.element = element;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            TextElement e = this.element;
            TextPaint paint = paint(e.style, scope);
            int minWidth = LayoutNode.Limits.minWidth(constraints);
            int maxWidth = LayoutNode.Limits.maxWidth(constraints);
            boolean bounded = LayoutNode.Limits.hasBoundedWidth(constraints);
            int intrinsic = (int) Math.ceil(Layout.getDesiredWidth(e.text, paint));
            int layoutWidth;
            // Width is capped only when it is bounded and the text may wrap or ellipsize. With min
            // 0, max 300 and soft wrap, an intrinsic width of 500 gives 300 and the text wraps,
            // while an intrinsic 120 gives 120. When min equals max, that exact width is used.
            if (bounded && (e.softWrap || e.overflow == OVERFLOW_ELLIPSIS)) {
                layoutWidth = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min(intrinsic, maxWidth));
            } else {
                // Without wrapping or ellipsis, the layout keeps the full intrinsic width even
                // beyond max. constrainWidth clamps the node size, and draw clips the overflow.
                layoutWidth = Math.max(minWidth, intrinsic);
            }
            // This keeps the layout width at least one pixel, for example for empty text under a
            // zero minimum width.
            layoutWidth = Math.max(1, layoutWidth);
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(e.text, 0, e.text.length(), paint, layoutWidth)
                    .setAlignment(alignment(e.style.textAlign,
                            TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(e.text, 0, e.text.length())))
                    .setIncludePad(false)
                    .setMaxLines(!e.softWrap && e.overflow == OVERFLOW_ELLIPSIS ? 1 : e.maxLines);
            if (e.overflow == OVERFLOW_ELLIPSIS) {
                builder.setEllipsize(TextUtils.TruncateAt.END);
            }
            float lineHeightPx = lineHeightPx(e.style, paint, scope);
            if (lineHeightPx > 0f) {
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                // The extra spacing is the wanted line height minus the font's own height (ascent
                // is negative). For a 24px line height with ascent -15 and descent 4, that is 24 -
                // 19 = 5px per line.
                builder.setLineSpacing(lineHeightPx - (metrics.descent - metrics.ascent), 1f);
            }
            StaticLayout text = builder.build();
            this.layout = text;
            int lines = text.getLineCount();
            // The height is the bottom of the last line, or 0 when there are no lines.
            int height = lines > 0 ? text.getLineBottom(lines - 1) : 0;
            if (lines > 0 && lines < e.minLines) {
                // Missing lines are padded with the first line's height. One 20px line with
                // minLines 3 gives 20 + 2 × 20 = 60.
                height += (e.minLines - lines) * (text.getLineBottom(0) - text.getLineTop(0));
            }
            int width = LayoutNode.Limits.constrainWidth(constraints, layoutWidth);
            int finalHeight = LayoutNode.Limits.constrainHeight(constraints, height);
            // The wrapped content is measured at exactly the text's final size and placed at the
            // origin.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.fixed(width, finalHeight));
            return scope.layout(width, finalHeight, null, new Transform() {
                @Override
                public Object invoke(Object placer) {
                    ((DrawScope.Placer) placer).place(placeable, 0, 0);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void draw(DrawScope scope) {
            // The content is drawn first, so the text lies over it.
            scope.drawContent();
            StaticLayout text = this.layout;
            if (text != null) {
                Canvas canvas = scope.getCanvas();
                int save = canvas.save();
                // The clip hides any part of a layout wider or taller than the node, such as
                // unwrapped text beyond max width.
                canvas.clipRect(0, 0, scope.width, scope.height);
                text.draw(canvas);
                canvas.restoreToCount(save);
            }
        }

        private static TextPaint paint(TextStyleSpec style, Density density) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.density = density.getDensity();
            // An unspecified font size falls back to 14sp, meaning 14 times density times font
            // scale.
            float fontSizePx = unitPx(style.fontSize, density, 14f * density.getDensity() * density.getFontScale());
            paint.setTextSize(fontSizePx);
            paint.setColor(ColorCodec.toArgb(style.color));
            int weight = style.fontWeight != null ? style.fontWeight.weight : 400;
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, weight, style.italic));
            if (TextStyleSpec.isSpecified(style.letterSpacing) && fontSizePx > 0f) {
                // Paint.setLetterSpacing takes em, so an sp value is divided by the font size. For
                // example, 1.4sp at density 1, scale 1 and a 14px font gives 0.1. The fontSizePx >
                // 0 check avoids dividing by zero.
                float spacing = TextStyleSpec.isEm(style.letterSpacing) ? TextStyleSpec.unitValue(style.letterSpacing)
                        : unitPx(style.letterSpacing, density, 0f) / fontSizePx;
                paint.setLetterSpacing(spacing);
            }
            return paint;
        }

        private static float lineHeightPx(TextStyleSpec style, TextPaint paint, Density density) {
            if (!TextStyleSpec.isSpecified(style.lineHeight)) {
                return 0f;
            }
            if (TextStyleSpec.isEm(style.lineHeight)) {
                // An em line height is relative to the paint's actual text size. An sp value goes
                // through unitPx instead.
                return TextStyleSpec.unitValue(style.lineHeight) * paint.getTextSize();
            }
            return unitPx(style.lineHeight, density, 0f);
        }

        /** A TextUnit in pixels: sp scaled by density and font scale, em by 14sp; else fallback. */
        private static float unitPx(long unit, Density density, float fallback) {
            if (!TextStyleSpec.isSpecified(unit)) {
                return fallback;
            }
            float value = TextStyleSpec.unitValue(unit);
            float sp = density.getDensity() * density.getFontScale();
            // In this conversion em is always based on 14sp, not on the style's font size. For
            // example, 2em at density 2 and scale 1 gives 2 × 14 × 2 = 56px.
            return TextStyleSpec.isEm(unit) ? value * 14f * sp : value * sp;
        }

        /** Compose TextAlign (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end) as a Layout alignment. */
        private static Layout.Alignment alignment(int textAlign, boolean rtl) {
            // Layout's NORMAL and OPPOSITE follow paragraph direction, so left and right swap for
            // RTL. End is always OPPOSITE, while justify (4), start (5) and unknown values fall to
            // NORMAL.
            switch (textAlign) {
                case 1:
                    return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                case 2:
                    return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
                case 3:
                    return Layout.Alignment.ALIGN_CENTER;
                case 6:
                    return Layout.Alignment.ALIGN_OPPOSITE;
                default:
                    return Layout.Alignment.ALIGN_NORMAL;
            }
        }
    }
}
