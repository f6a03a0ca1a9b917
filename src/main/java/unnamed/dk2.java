/*
 * The text modifier element of the annotated-text emitter under its letter name (Compose's
 * TextAnnotatedStringElement): text, style, font resolver, onTextLayout, overflow, softWrap,
 * maxLines, minLines, placeholders, onPlaceholderLayout and the text-substitution callback. Its
 * node lays the text out and draws it with the StaticLayout text node Text uses (cn2), then hands
 * onTextLayout the TextLayoutResult (fn2) of that layout. Spans and inline placeholders are not
 * drawn (the node lays out the plain characters); the style's colour falls back to black.
 */
package unnamed;

import android.text.StaticLayout;
import java.util.List;
import java.util.Objects;

public class dk2 extends NodeElement4 {
    public final sa text;
    public final wn2 style;
    public final lo0 resolver;
    public final kr0 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final List placeholders;
    public final kr0 onPlaceholderLayout;
    public final kr0 onTextChange;

    public dk2(sa text, wn2 style, lo0 resolver, kr0 onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, List placeholders, kr0 onPlaceholderLayout, kr0 onTextChange) {
        this.text = text;
        this.style = style;
        this.resolver = resolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.onTextChange = onTextChange;
    }

    /** The layout parameters of cn2's text node for this element. */
    final cn2.TextElement textElement() {
        TextStyleSpec spec = this.style instanceof TextStyleSpec ? (TextStyleSpec) this.style : TextStyleSpec.DEFAULT;
        if (spec.color == ColorCodec.Unspecified) {
            spec = new TextStyleSpec(ColorCodec.defaultColor, spec.fontSize, spec.fontWeight, spec.italic,
                    spec.letterSpacing, spec.lineHeight, spec.textAlign);
        }
        return new cn2.TextElement(this.text.g, spec, this.overflow, this.softWrap, this.maxLines, this.minLines);
    }

    @Override
    public Node2 create() {
        return new TextLayoutNode(this);
    }

    @Override
    public void update(Node2 node) {
        TextLayoutNode textNode = (TextLayoutNode) node;
        if (!this.equals(textNode.element)) {
            textNode.element = this;
            textNode.text = new cn2.TextNode(textElement());
            if (node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateMeasure();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        dk2 o = (dk2) obj;
        return Objects.equals(o.text, this.text) && Objects.equals(o.style, this.style)
                && Objects.equals(o.resolver, this.resolver) && o.onTextLayout == this.onTextLayout
                && o.overflow == this.overflow && o.softWrap == this.softWrap && o.maxLines == this.maxLines
                && o.minLines == this.minLines && Objects.equals(o.placeholders, this.placeholders)
                && o.onPlaceholderLayout == this.onPlaceholderLayout && o.onTextChange == this.onTextChange;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.style, this.resolver, this.onTextLayout, this.overflow, this.softWrap,
                this.maxLines, this.minLines, this.placeholders, this.onPlaceholderLayout, this.onTextChange);
    }

    /** Measures and draws through cn2's text node, then reports the layout. */
    static final class TextLayoutNode extends Node2 implements LayoutNode.Layout, LayoutNode.Draw {
        dk2 element;
        cn2.TextNode text;

        TextLayoutNode(dk2 element) {
            this.element = element;
            this.text = new cn2.TextNode(element.textElement());
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            Object result = this.text.measure(scope, measurable, constraints);
            StaticLayout layout = this.text.layout;
            kr0 callback = this.element.onTextLayout;
            if (layout != null && callback != null) {
                int lines = layout.getLineCount();
                int height = lines > 0 ? layout.getLineBottom(lines - 1) : 0;
                long size = ((long) layout.getWidth() << 32) | (height & 0xFFFFFFFFL);
                callback.invoke(new fn2(new fn2.Input(this.element.text, this.element.style), layout, size));
            }
            return result;
        }

        @Override
        public void draw(DrawScope scope) {
            this.text.draw(scope);
        }
    }
}
