/*
 * Compose effects and helpers merged under the letter name xx1: f is SideEffect (effect runs
 * after the composition is applied), a is DisposableEffect(key) (effect(scope) runs when it
 * enters the composition or its key changes; the result's dispose() when it leaves), d and e are
 * LaunchedEffect for one key and for two (block is launched in the composer's effect context when
 * the effect enters the composition or a key changes, and cancelled when it leaves), t makes the
 * coroutine scope of rememberCoroutineScope (the composer's effect context), D is
 * Modifier.graphicsLayer with Kotlin's default mask (scale, alpha, rotation about the centre).
 * S and T are Kotlin's CollectionToArray.toArray.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class xx1 {
    private xx1() {
    }

    /** SideEffect(effect). */
    public static void f(zq0 effect, js0 composer) {
        ((Composer) composer).recordSideEffect(effect);
    }

    /** DisposableEffect(key, effect). */
    public static void a(Object key, kr0 effect, js0 composer) {
        boolean changed = composer.f(key);
        Object remembered = composer.K();
        if (changed || remembered == Composer.Empty) {
            composer.f0(new DisposableEffectImpl(effect));
        }
    }

    /** The remembered side of DisposableEffect. */
    static final class DisposableEffectImpl implements RememberObserver {
        private final kr0 effect;
        private Object onDispose;

        DisposableEffectImpl(kr0 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            this.onDispose = FunctionCalls.call(this.effect, this);
        }

        @Override
        public void onForgotten() {
            Object result = this.onDispose;
            this.onDispose = null;
            if (result != null) {
                dispose(result);
            }
        }

        /** Calls the effect result's dispose() (the DisposableEffectResult the effect returned). */
        private static void dispose(Object result) {
            try {
                Method method = result.getClass().getMethod("dispose");
                method.invoke(result);
            } catch (NoSuchMethodException e) {
                FunctionCalls.call(result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("dispose of " + result + " failed", e);
            }
        }
    }

    /** LaunchedEffect(key, block). */
    public static void d(or0 block, js0 composer, Object key) {
        boolean changed = composer.f(key);
        Object remembered = composer.K();
        if (changed || remembered == Composer.Empty) {
            composer.f0(new n41(t(composer).f(), block));
        }
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void e(Object key1, Object key2, or0 block, js0 composer) {
        boolean changed = composer.f(key1) | composer.f(key2);
        Object remembered = composer.K();
        if (changed || remembered == Composer.Empty) {
            composer.f0(new n41(t(composer).f(), block));
        }
    }

    /** The coroutine scope rememberCoroutineScope keeps: the composer's effect context. */
    public static g00 t(js0 composer) {
        CoroutineContext context = composer.R;
        xz scopeContext = context instanceof xz ? (xz) context : j53.Contexts.EMPTY;
        return new g00() {
            @Override
            public xz f() {
                return scopeContext;
            }
        };
    }

    /**
     * graphicsLayer(scaleX, scaleY, alpha, translationX, rotationZ, transformOrigin, shape, clip,
     * ambientShadowColor, spotShadowColor) with the default mask (bit 0 scaleX, 1 scaleY, 2 alpha,
     * 3 translationX, 8 rotationZ): the content drawn scaled, faded, moved and rotated about the
     * centre.
     */
    public static uf1 D(uf1 modifier, float scaleX, float scaleY, float alpha, float translationX, float rotationZ,
            long transformOrigin, Object shape, boolean clip, long ambientShadowColor, long spotShadowColor, int mask) {
        float sx = (mask & 1) != 0 ? 1f : scaleX;
        float sy = (mask & 2) != 0 ? 1f : scaleY;
        float a = (mask & 4) != 0 ? 1f : alpha;
        float tx = (mask & 8) != 0 ? 0f : translationX;
        float rz = (mask & 0x100) != 0 ? 0f : rotationZ;
        return modifier.c(new LayerElement(sx, sy, a, tx, rz));
    }

    static class LayerElement extends NodeElement4 {
        final float scaleX;
        final float scaleY;
        final float alpha;
        final float translationX;
        final float rotationZ;

        LayerElement(float scaleX, float scaleY, float alpha, float translationX, float rotationZ) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.alpha = alpha;
            this.translationX = translationX;
            this.rotationZ = rotationZ;
        }

        @Override
        public Node2 create() {
            return new LayerNode(this);
        }

        @Override
        public void update(Node2 node) {
            ((LayerNode) node).element = this;
            if (node.layoutNode instanceof LayoutNode) {
                ((LayoutNode) node.layoutNode).invalidateDraw();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof LayerElement)) {
                return false;
            }
            LayerElement o = (LayerElement) obj;
            return o.scaleX == this.scaleX && o.scaleY == this.scaleY && o.alpha == this.alpha
                    && o.translationX == this.translationX && o.rotationZ == this.rotationZ;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new float[]{this.scaleX, this.scaleY, this.alpha, this.translationX, this.rotationZ});
        }
    }

    static final class LayerNode extends Node2 implements LayoutNode.Draw {
        LayerElement element;

        LayerNode(LayerElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            LayerElement e = this.element;
            Canvas canvas = scope.getCanvas();
            float cx = scope.width / 2f;
            float cy = scope.height / 2f;
            int save = e.alpha < 1f
                    ? canvas.saveLayerAlpha(0f, 0f, scope.width, scope.height, Math.round(Math.max(0f, e.alpha) * 255f))
                    : canvas.save();
            canvas.translate(e.translationX, 0f);
            canvas.rotate(e.rotationZ, cx, cy);
            canvas.scale(e.scaleX, e.scaleY, cx, cy);
            try {
                scope.drawContent();
            } finally {
                canvas.restoreToCount(save);
            }
        }
    }

    /** Kotlin's CollectionToArray.toArray(collection). */
    public static Object[] S(Collection<?> collection) {
        Object[] out = new Object[collection.size()];
        Iterator<?> it = collection.iterator();
        for (int i = 0; i < out.length && it.hasNext(); i++) {
            out[i] = it.next();
        }
        return out;
    }

    /** Kotlin's CollectionToArray.toArray(collection, array): into array when it is large enough. */
    @SuppressWarnings("unchecked")
    public static <T> T[] T(Collection<?> collection, T[] array) {
        int size = collection.size();
        T[] out = array.length >= size ? array
                : (T[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        Iterator<?> it = collection.iterator();
        for (int i = 0; i < size && it.hasNext(); i++) {
            out[i] = (T) it.next();
        }
        if (out.length > size) {
            out[size] = null;
        }
        return out;
    }
}
