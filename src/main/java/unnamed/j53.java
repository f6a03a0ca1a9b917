/*
 * Helpers the compiler merged under the letter name j53. Modifiers: n is background(color,
 * shape); its draw element (DrawElement) also serves border (bt.P), drawBehind (g21.w),
 * drawWithContent (g21.z) and Canvas (bt.c). Composition locals: c and d are CompositionLocalProvider for one value and for an
 * array of values (ProvidedValue). Coroutine context elements: E, v and z are an element's plus,
 * get and minusKey; w is the context's job (Kotlin's CoroutineContext.job: the element that is a
 * w21, an error when there is none).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class j53 {
    private j53() {
    }

    // ---- modifiers ----

    /** Modifier.background(color, shape): fills the shape's outline (the bounds if null) behind the content. */
    public static uf1 n(uf1 modifier, long color, w62 shape) {
        return modifier.c(new DrawElement(DrawElement.BACKGROUND, color, 0f, shape, null));
    }

    /**
     * One drawing modifier element: BACKGROUND fills the shape with color under the content,
     * BORDER strokes the shape's outline (width in dp) over the content, BEHIND calls block(scope)
     * before the content, WITH_CONTENT calls block(scope), which draws the content itself.
     */
    static class DrawElement extends NodeElement4 {
        static final int BACKGROUND = 0;
        static final int BORDER = 1;
        static final int BEHIND = 2;
        static final int WITH_CONTENT = 3;

        final int kind;
        final long color;
        final float width;
        final w62 shape;
        final Object block;

        DrawElement(int kind, long color, float width, w62 shape, Object block) {
            this.kind = kind;
            this.color = color;
            this.width = width;
            this.shape = shape;
            this.block = block;
        }

        @Override
        public Node2 create() {
            return new DrawNode(this);
        }

        @Override
        public void update(Node2 node) {
            ((DrawNode) node).element = this;
            if (node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateDraw();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof DrawElement)) {
                return false;
            }
            DrawElement other = (DrawElement) obj;
            return other.kind == this.kind && other.color == this.color && other.width == this.width
                    && Objects.equals(other.shape, this.shape) && other.block == this.block;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.kind, this.color, this.width, this.shape, System.identityHashCode(this.block));
        }
    }

    static final class DrawNode extends Node2 implements LayoutNode.Draw {
        DrawElement element;

        DrawNode(DrawElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            DrawElement e = this.element;
            Canvas canvas = scope.getCanvas();
            switch (e.kind) {
                case DrawElement.BACKGROUND: {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(ColorCodec.toArgb(e.color));
                    Path outline = outline(e.shape, scope);
                    if (outline != null) {
                        canvas.drawPath(outline, paint);
                    } else {
                        canvas.drawRect(0f, 0f, scope.width, scope.height, paint);
                    }
                    scope.drawContent();
                    break;
                }
                case DrawElement.BORDER: {
                    scope.drawContent();
                    float stroke = scope.toPx(e.width);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(ColorCodec.toArgb(e.color));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(stroke);
                    int save = canvas.save();
                    Path outline = outline(e.shape, scope);
                    if (outline != null) {
                        // The stroke is centred on the outline: clip to it so the border lies inside.
                        canvas.clipPath(outline);
                        paint.setStrokeWidth(stroke * 2f);
                        canvas.drawPath(outline, paint);
                    } else {
                        float half = stroke / 2f;
                        canvas.drawRect(half, half, scope.width - half, scope.height - half, paint);
                    }
                    canvas.restoreToCount(save);
                    break;
                }
                case DrawElement.WITH_CONTENT:
                    FunctionCalls.call(e.block, scope);
                    break;
                default:
                    FunctionCalls.call(e.block, scope);
                    scope.drawContent();
                    break;
            }
        }

        private static Path outline(w62 shape, DrawScope scope) {
            if (shape == null) {
                return null;
            }
            PathWrapper wrapper = shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
            return wrapper != null ? wrapper.path : null;
        }
    }

    // ---- composition locals ----

    /** CompositionLocalProvider(value, content). */
    public static void c(ProvidedValue value, fv content, js0 composer, int changed) {
        d(new Object[]{value}, content, composer, changed);
    }

    /**
     * CompositionLocalProvider(values, content): content runs in a provider group whose locals
     * are the enclosing ones with these values (a value that does not override keeps an
     * enclosing one).
     */
    public static void d(Object[] values, fv content, js0 composer, int changed) {
        provide(composer, values, () -> content.g(composer, Integer.valueOf(changed >> 3 & 0xe)));
    }

    /** Runs content in a provider group whose locals carry values (ProvidedValue each). */
    @SuppressWarnings("unchecked")
    static void provide(js0 composer, Object[] values, Runnable content) {
        Composer c = (Composer) composer;
        Object parent = c.currentLocalMap();
        Map<Object, Object> provided = new HashMap<>();
        for (Object entry : values) {
            ProvidedValue value = (ProvidedValue) entry;
            if (value.overrides || !(parent instanceof Map && ((Map<Object, Object>) parent).containsKey(value.local))) {
                provided.put(value.local, value.value);
            }
        }
        Object locals = Composer.localReader.merge(parent, provided);
        c.start(Composer.PROVIDER_VALUES_KEY, Integer.valueOf(0), null, locals);
        content.run();
        c.endGroup();
    }

    // ---- coroutine context elements ----

    /** CoroutineContext.job. */
    public static w21 w(xz context) {
        Object job = context.q(new or0() {
            @Override
            public Object g(Object found, Object element) {
                return found != null ? found : element instanceof w21 ? element : null;
            }
        }, null);
        if (job == null) {
            throw new IllegalStateException("Current context doesn't contain Job in it: " + context);
        }
        return (w21) job;
    }

    /** Element.get: the element itself when its key is key, else null. */
    public static vz v(vz element, wz key) {
        return Objects.equals(element.getKey(), key) ? element : null;
    }

    /** Element.minusKey: the empty context when the element's key is key, else the element. */
    public static xz z(vz element, wz key) {
        return Objects.equals(element.getKey(), key) ? Contexts.EMPTY : element;
    }

    /**
     * CoroutineContext.plus for an element: the context's elements are added one by one, each
     * replacing an element with its key; the interceptor (key lt0.A) stays last.
     */
    public static xz E(xz element, xz context) {
        if (Contexts.isEmpty(context)) {
            return element;
        }
        return (xz) context.q(new or0() {
            @Override
            public Object g(Object acc, Object added) {
                return plusStep(acc, added);
            }
        }, element);
    }

    /**
     * One step of CoroutineContext.plus's fold: acc without added's key, plus added, with the
     * interceptor (key lt0.A) moved last.
     */
    public static Object plusStep(Object acc, Object added) {
        xz left = ((xz) acc).v(((vz) added).getKey());
        if (Contexts.isEmpty(left)) {
            return added;
        }
        vz interceptor = left.k(lt0.A);
        if (interceptor == null) {
            return new Contexts.Combined(left, (vz) added);
        }
        xz rest = left.v(lt0.A);
        return Contexts.isEmpty(rest) ? new Contexts.Combined((xz) added, interceptor)
                : new Contexts.Combined(new Contexts.Combined(rest, (vz) added), interceptor);
    }

    /** The empty and the combined coroutine context of E, v and z. */
    static final class Contexts {
        static final xz EMPTY = new xz() {
            @Override
            public vz k(wz key) {
                return null;
            }

            @Override
            public xz i(xz context) {
                return context;
            }

            @Override
            public Object q(or0 operation, Object initial) {
                return initial;
            }

            @Override
            public xz v(wz key) {
                return this;
            }

            @Override
            public String toString() {
                return "EmptyCoroutineContext";
            }
        };

        static boolean isEmpty(xz context) {
            return context == EMPTY || (Boolean) context.q(new or0() {
                @Override
                public Object g(Object acc, Object element) {
                    return Boolean.FALSE;
                }
            }, Boolean.TRUE);
        }

        /** left's elements followed by element. */
        static final class Combined implements xz {
            final xz left;
            final vz element;

            Combined(xz left, vz element) {
                this.left = left;
                this.element = element;
            }

            @Override
            public vz k(wz key) {
                vz found = this.element.k(key);
                return found != null ? found : this.left.k(key);
            }

            @Override
            public xz i(xz context) {
                return E(this, context);
            }

            @Override
            public Object q(or0 operation, Object initial) {
                return operation.g(this.left.q(operation, initial), this.element);
            }

            @Override
            public xz v(wz key) {
                if (this.element.k(key) != null) {
                    return this.left;
                }
                xz newLeft = this.left.v(key);
                if (newLeft == this.left) {
                    return this;
                }
                return isEmpty(newLeft) ? this.element : new Combined(newLeft, this.element);
            }

            @Override
            public String toString() {
                StringBuilder text = new StringBuilder("[");
                q(new or0() {
                    @Override
                    public Object g(Object acc, Object element) {
                        if (text.length() > 1) {
                            text.append(", ");
                        }
                        text.append(element);
                        return acc;
                    }
                }, null);
                return text.append(']').toString();
            }
        }
    }
}
