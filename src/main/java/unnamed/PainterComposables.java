/*
 * The Text composable (also TextComposable): emits one layout node whose modifier ends in a text
 * node that lays the string out with Android's StaticLayout and TextPaint and draws it. The
 * arguments follow Compose's Text: text, modifier, color, fontSize, letterSpacing, fontWeight,
 * lineHeight, overflow (1 clip, 2 ellipsis, 3 visible), softWrap, maxLines, minLines, style,
 * then the composer and Kotlin's changed flags and default mask. Bits of the mask mark the
 * arguments left to their defaults (bit 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 7
 * letterSpacing, 10 lineHeight, 11 overflow, 12 softWrap, 13 maxLines, 14 minLines, 16 style);
 * unspecified values come from the style (localPainter's when none is given), and an unspecified
 * colour is black.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PainterComposables {
    /**
     * The key of the replace group opened at the start of text and closed at its end; the two
     * calls must stay paired.
     */
    private static final int GROUP_KEY = -1187000001;
    public static final int OVERFLOW_CLIP = 1;
    public static final int OVERFLOW_ELLIPSIS = 2;
    /** LocalTextStyle: the style a Text without its own style argument uses. */
    public static final CompositionLocal localPainter = new CompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return TextStyleSpec.DEFAULT;
        }
    });

    private PainterComposables() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                            Object composer, int changed, int changed1, int defaults) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(GROUP_KEY);
        // The composition local is read when bit 16 marks the style as defaulted, and also when
        // the passed style is not a TextStyleSpec at all; any non-TextStyleSpec result then falls
        // back to TextStyleSpec.DEFAULT on the next line.
        Object local = (defaults & (1 << 16)) != 0 || !(style instanceof TextStyleSpec) ? c.consume(localPainter) : style;
        TextStyleSpec base = local instanceof TextStyleSpec ? (TextStyleSpec) local : TextStyleSpec.DEFAULT;
        // Each defaulted argument is replaced by its unspecified marker before merging: with
        // defaults 0x0C (bits 2 and 3), colour becomes ColorCodec.Unspecified and fontSize becomes
        // UNSPECIFIED_UNIT whatever values were passed.
        TextStyleSpec resolved = base.with(
                (defaults & (1 << 2)) != 0 ? ColorCodec.Unspecified : color,
                (defaults & (1 << 3)) != 0 ? TextStyleSpec.UNSPECIFIED_UNIT : fontSize,
                (defaults & (1 << 5)) != 0 || !(fontWeight instanceof FontStyle) ? null : (FontStyle) fontWeight,
                (defaults & (1 << 7)) != 0 ? TextStyleSpec.UNSPECIFIED_UNIT : letterSpacing,
                (defaults & (1 << 10)) != 0 ? TextStyleSpec.UNSPECIFIED_UNIT : lineHeight);
        // An overflow of 0 is treated like a defaulted one and becomes clip.
        int resolvedOverflow = (defaults & (1 << 11)) != 0 || overflow == 0 ? OVERFLOW_CLIP : overflow;
        // A set bit 12 forces wrapping, so a passed false only counts when the bit is clear.
        boolean wrap = (defaults & (1 << 12)) != 0 || softWrap;
        // A maxLines of zero or less means no limit (Integer.MAX_VALUE), and a minLines of zero or
        // less on the next line means 1.
        int lines = (defaults & (1 << 13)) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        int least = (defaults & (1 << 14)) != 0 || minLines <= 0 ? 1 : minLines;
        ChainableModifier outer = (defaults & (1 << 1)) != 0 || !(modifier instanceof ChainableModifier)
                ? IdentityModifier.INSTANCE : (ChainableModifier) modifier;
        // A null text becomes the empty string, which TextElement.equals and the StaticLayout
        // builder both rely on, since they call methods on the text.
        ChainableModifier full = outer.then(new TextElement(text == null ? "" : text, resolved, resolvedOverflow, wrap, lines, least));
        // The node is created only while the composer is inserting; on recomposition the existing
        // node is reused, and the setters below must run between startNode and endNode.
        c.startNode();
        if (c.inserting) {
            c.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            c.useNode();
        }
        // The node gets an empty measure policy because it has no children; its size comes from
        // the TextNode at the end of the modifier chain.
        Updater.set(NodeSetters.setMeasurePolicy, c, LayoutNode.EMPTY_POLICY);
        Updater.set(NodeSetters.setModifier, c, full);
        c.endNode();
        c.endReplaceGroup();
    }

    public static void TextComposable(String text, Object modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                                      long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
                                      Object composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, changed1, defaults);
    }

    /** The text element: equal texts and styles keep the node and its layout. */
    public static final class TextElement extends NodeElement4 {
        public final String text;
        public final TextStyleSpec style;
        public final int overflow;
        public final boolean softWrap;
        public final int maxLines;
        public final int minLines;

        public TextElement(String text, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int minLines) {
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

        /**
         * Swapping in the new element drops the cached layout, so the node draws no text until it
         * is measured again; the measure request is only made when the node is attached to a
         * LayoutNode.
         */
        @Override
        public void update(Node2 node) {
            TextNode textNode = (TextNode) node;
            textNode.element = this;
            textNode.layout = null;
            if (node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateMeasure();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof TextElement)) {
                return false;
            }
            TextElement o = (TextElement) obj;
            return o.text.equals(this.text) && o.style.equals(this.style) && o.overflow == this.overflow
                    && o.softWrap == this.softWrap && o.maxLines == this.maxLines && o.minLines == this.minLines;
        }

        @Override
        public int hashCode() {
            // The hash uses the same six fields that equals compares, keeping equal elements in
            // the same bucket.
            return Objects.hash(this.text, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines);
        }
    }

    /** Lays the text out in its constraints and draws it. */
    public static final class TextNode extends Node2 implements LayoutNode.Layout, LayoutNode.Draw {
        public TextElement element;
        public StaticLayout layout;
        /** Space above the first line when the line height is taller than the font's. */
        public int topOffset;

        public TextNode(TextElement element) {
            this.element = element;
        }

        /** Pixels of a TextUnit: sp scaled by font scale and density, em relative to fontSize. */
        static float unitPx(long unit, float fontSizePx, Density density) {
            // Returns NaN for an unspecified unit so that callers can pick their own fallback. For
            // example, 1.5em against a 28 px font gives 42 px, and 16sp at font scale 1 and
            // density 2 gives 32 px.
            if (!TextStyleSpec.isSpecified(unit)) {
                return Float.NaN;
            }
            float value = TextStyleSpec.unitValue(unit);
            return TextStyleSpec.isEm(unit) ? value * fontSizePx : value * density.getFontScale() * density.getDensity();
        }

        public static TextPaint paint(TextStyleSpec style, Density density) {
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            // An em font size is taken relative to 14 dp, and an unspecified one becomes 14 sp. At
            // density 3, 2em gives 84 px; at font scale 1.2 and density 3, an unspecified size
            // gives 50.4 px.
            float size = unitPx(style.fontSize, 14f * density.getDensity(), density);
            if (Float.isNaN(size)) {
                size = 14f * density.getFontScale() * density.getDensity();
            }
            paint.setTextSize(size);
            long color = style.color == ColorCodec.Unspecified ? ColorCodec.fromArgb(0xFF000000) : style.color;
            paint.setColor(ColorCodec.toArgb(color));
            // Falls back to weight 400 when the style has no weight. This three-argument
            // Typeface.create overload exists only from Android API 28.
            int weight = style.fontWeight != null ? style.fontWeight.weight : 400;
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, weight, style.italic));
            // Android measures letter spacing in ems, so an em value is passed through unchanged
            // and an sp value is converted to px and divided by the text size. For example, 2sp at
            // density 2 gives 4 px, which with a 28 px size gives about 0.143.
            if (TextStyleSpec.isEm(style.letterSpacing)) {
                paint.setLetterSpacing(TextStyleSpec.unitValue(style.letterSpacing));
            } else if (TextStyleSpec.isSpecified(style.letterSpacing)) {
                paint.setLetterSpacing(unitPx(style.letterSpacing, size, density) / size);
            }
            return paint;
        }

        /**
         * Codes 1 and 2 are swapped for right-to-left text, so 1 always sits at the left edge and
         * 2 at the right; 3 centres the text, 6 always uses the opposite side, and any other code
         * follows the paragraph direction.
         */
        private static Layout.Alignment alignment(int textAlign, boolean rtl) {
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

        private StaticLayout build(TextPaint paint, int width, TextMeasurer scope) {
            TextElement e = this.element;
            // The width is kept at least 1 px, because empty text has a desired width of 0. The
            // text direction comes from its first strong character and defaults to left-to-right.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(e.text, 0, e.text.length(), paint, Math.max(1, width))
                    .setAlignment(alignment(e.style.textAlign,
                            TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(e.text, 0, e.text.length())))
                    .setIncludePad(false)
                    .setMaxLines(!e.softWrap && e.overflow == OVERFLOW_ELLIPSIS ? 1 : e.maxLines);
            if (e.overflow == OVERFLOW_ELLIPSIS) {
                builder.setEllipsize(TextUtils.TruncateAt.END);
            }
            float lineHeight = unitPx(e.style.lineHeight, paint.getTextSize(), scope);
            float natural = paint.getFontSpacing();
            // The line-height multiplier is the requested line height over the font's natural
            // spacing; 48 px over 40 px gives 1.2. It is skipped when the natural spacing is 0 to
            // avoid dividing by it.
            if (!Float.isNaN(lineHeight) && natural > 0f) {
                builder.setLineSpacing(0f, lineHeight / natural);
            }
            return builder.build();
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            TextPaint paint = paint(this.element.style, scope);
            int maxWidth = LayoutNode.Limits.maxWidth(constraints);
            int desired = (int) Math.ceil(Layout.getDesiredWidth(this.element.text, paint));
            // Without soft wrap, or with an unbounded max width, the text is laid out at its full
            // desired width and does not wrap. Otherwise it is capped by the max width: a desired
            // 300 px against a max of 200 px wraps at 200 px.
            int layoutWidth = !this.element.softWrap || maxWidth == LayoutNode.Limits.INFINITY ? desired : Math.min(desired, maxWidth);
            boolean aligned = this.element.style.textAlign == 2 || this.element.style.textAlign == 3 || this.element.style.textAlign == 6;
            // Alignment codes 2, 3 and 6 need the full width to place the text, so they take the
            // max width when it is bounded; other codes shrink to the widest line.
            if (aligned && maxWidth != LayoutNode.Limits.INFINITY) {
                layoutWidth = maxWidth;
            }
            StaticLayout layout = build(paint, layoutWidth, scope);
            this.layout = layout;
            int contentWidth = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                contentWidth = Math.max(contentWidth, (int) Math.ceil(layout.getLineWidth(i)));
            }
            int width = LayoutNode.Limits.constrainWidth(constraints, aligned ? layoutWidth : contentWidth);
            int lineCount = Math.max(1, layout.getLineCount());
            int height = layout.getHeight();
            // A line height taller than the font's spreads the text over lineCount * lineHeight,
            // the spare room split above and below (StaticLayout adds no spacing after the last
            // line).
            float lineHeight = unitPx(this.element.style.lineHeight, paint.getTextSize(), scope);
            this.topOffset = 0;
            // With a 30 px line height, 2 lines and a layout height of 50 px, the target is 60 px,
            // topOffset becomes 5 and the height becomes 60.
            if (!Float.isNaN(lineHeight) && Math.round(lineHeight * lineCount) > height) {
                int target = Math.round(lineHeight * lineCount);
                this.topOffset = (target - height) / 2;
                height = target;
            }
            if (lineCount < this.element.minLines) {
                // Each missing line adds the average line height; lineCount is at least 1, so the
                // division never fails. With a height of 60, 2 lines and minLines 4, the height
                // grows by 2 × 30 to 180 before it is constrained.
                height += (this.element.minLines - lineCount) * (height / lineCount);
            }
            height = LayoutNode.Limits.constrainHeight(constraints, height);
            // The inner content is measured at exactly the text's size and placed at the origin.
            DrawScope placeable = measurable.measure(LayoutNode.Limits.fixed(width, height));
            return scope.layout(width, height, null, SizeModifiers.placeAt(placeable, 0, 0));
        }

        @Override
        public void draw(DrawScope scope) {
            StaticLayout layout = this.layout;
            // The layout is null before the first measure and after an update, in which case only
            // the inner content is drawn.
            if (layout != null) {
                Canvas canvas = scope.getCanvas();
                int save = canvas.save();
                // Overflow 3 skips the clip so text may paint outside the node; clip and ellipsis
                // both clip.
                if (this.element.overflow != 3) {
                    canvas.clipRect(0, 0, scope.width, scope.height);
                }
                canvas.translate(0, this.topOffset);
                layout.draw(canvas);
                // Restoring to the saved count undoes both the clip and the translation, so the
                // content drawn afterwards is neither clipped nor shifted.
                canvas.restoreToCount(save);
            }
            scope.drawContent();
        }
    }
}
