/*
 * Material's Icon under the letter name gy0: a(imageVector, contentDescription, modifier, tint)
 * emits a box sized by the modifier (the vector's default size when the modifier leaves it
 * free) that draws the vector scaled to fit, every path filled with tint (default
 * LocalContentColor; Unspecified keeps the paths' own colors). LocalContentColor is the
 * composition local of the content color (black unless a surface provides one).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Objects;

public final class gy0 {
    /** LocalContentColor: the color content draws in (a packed ColorCodec long). */
    public static final ProvidableCompositionLocal LocalContentColor = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return Long.valueOf(ColorCodec.fromArgb(0xFF000000));
        }
    });

    private gy0() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); mask bit 4 modifier, bit 8 tint. */
    public static void a(ky0 icon, String contentDescription, uf1 modifier, long tint, js0 composer, int changed, int defaults) {
        composer.V(-1092052280);
        uf1 base = (defaults & 4) != 0 || modifier == null ? rf1.a : modifier;
        long color = (defaults & 8) != 0 ? contentColor(composer) : tint;
        uf1 sized = icon != null ? SizeModifiers.size((ChainableModifier) base, icon.defaultWidth, icon.defaultHeight) : base;
        zm.layout(composer, sized.c(new VectorElement(icon, color)), MeasureState.boxPolicy(lt0.h, false), null);
        composer.p(false);
    }

    /** LocalContentColor's current value. */
    static long contentColor(js0 composer) {
        Object value = composer.j(LocalContentColor);
        return value instanceof Long ? (Long) value : value instanceof ColorCodec ? ((ColorCodec) value).value : value instanceof Bits ? ((Bits) value).value : ColorCodec.fromArgb(0xFF000000);
    }

    /** Draws the vector into the node's box. */
    static final class VectorElement extends NodeElement4 {
        final ky0 icon;
        final long tint;

        VectorElement(ky0 icon, long tint) {
            this.icon = icon;
            this.tint = tint;
        }

        @Override
        public Node2 create() {
            return new VectorNode(this);
        }

        @Override
        public void update(Node2 node) {
            ((VectorNode) node).element = this;
            if (node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateDraw();
            }
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof VectorElement && ((VectorElement) obj).icon == this.icon && ((VectorElement) obj).tint == this.tint;
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(this.icon), this.tint);
        }
    }

    static final class VectorNode extends Node2 implements LayoutNode.Draw {
        VectorElement element;

        VectorNode(VectorElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            ky0 icon = this.element.icon;
            if (icon != null && icon.viewportWidth > 0f && icon.viewportHeight > 0f) {
                Canvas canvas = scope.getCanvas();
                float scale = Math.min(scope.width / icon.viewportWidth, scope.height / icon.viewportHeight);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate((scope.width - icon.viewportWidth * scale) / 2f, (scope.height - icon.viewportHeight * scale) / 2f);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                for (ky0.PathEntry entry : icon.paths) {
                    long color = this.element.tint != ColorCodec.Unspecified ? this.element.tint : entry.fill;
                    paint.setColor(ColorCodec.toArgb(color));
                    paint.setAlpha(Math.round(paint.getAlpha() * entry.alpha));
                    Path scaled = new Path(entry.path);
                    scaled.transform(matrix);
                    canvas.drawPath(scaled, paint);
                }
            }
            scope.drawContent();
        }
    }
}
