/*
 * Creates and caches Android EdgeEffect glows for the four edges of a scrolling area, in one color
 * and sized from a packed size. Each getter builds its effect lazily on first use and returns the
 * same instance afterwards; on API 31 and up the effect comes from ge.a, below that from ct0.
 * Static helpers report whether an effect is still animating or still stretched.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollEffects {
    public final Context context;
    public final int color;
    /**
     * Packs width in the high 32 bits and height in the low 32 bits; it starts at zero, meaning no
     * size.
     */
    public long size;
    public EdgeEffect startEffect;
    public EdgeEffect endEffect;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect startAbsorb;
    public EdgeEffect endAbsorb;
    public EdgeEffect leftAbsorb;
    public EdgeEffect rightAbsorb;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    /**
     * A null effect counts as inactive.
     */
    public static boolean isActive(EdgeEffect edgeEffect) {
        return edgeEffect != null && !edgeEffect.isFinished();
    }

    public static boolean isStretched(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        // Below API 31 the stretch distance is taken as 0, so the result is always false there.
        float f = Build.VERSION.SDK_INT >= 31 ? ge.c(edgeEffect) : 0.0f;
        boolean z = true;
        if (f == 0.0f) {
            z = false;
        }
        return z;
    }

    public final EdgeEffect createEffect(ju1 ju1Var) {
        EdgeEffect edgeEffect;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = ge.a(this.context);
        } else {
            edgeEffect = new ct0(this.context);
        }
        edgeEffect.setColor(this.color);
        // A zero size leaves the new effect at its default size.
        if (!IntSizeBox.a(this.size, 0)) {
            long j = this.size;
            // Width is packed in the high 32 bits, height in the low 32 bits.
            if (ju1Var == ju1.Vertical) {
                // Vertical effects take width then height and horizontal ones swap them; for size
                // (200L << 32) | 100, vertical gives setSize(200, 100) and horizontal gives
                // setSize(100, 200).
                edgeEffect.setSize((int) (j >> 32), (int) (j & 4294967295L));
            } else {
                edgeEffect.setSize((int) (j & 4294967295L), (int) (j >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Size is read only on creation, so a cached effect keeps the size it was built with if size
     * changes later.
     */
    public final EdgeEffect getEndEffect() {
        EdgeEffect edgeEffect = this.endEffect;
        if (edgeEffect == null) {
            EdgeEffect createEffect = createEffect(ju1.Vertical);
            this.endEffect = createEffect;
            return createEffect;
        }
        return edgeEffect;
    }

    /**
     * Left and right effects use the horizontal orientation, start and end the vertical one.
     */
    public final EdgeEffect getLeftEffect() {
        EdgeEffect edgeEffect = this.leftEffect;
        if (edgeEffect == null) {
            EdgeEffect createEffect = createEffect(ju1.Horizontal);
            this.leftEffect = createEffect;
            return createEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightEffect() {
        EdgeEffect edgeEffect = this.rightEffect;
        if (edgeEffect == null) {
            EdgeEffect createEffect = createEffect(ju1.Horizontal);
            this.rightEffect = createEffect;
            return createEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getStartEffect() {
        EdgeEffect edgeEffect = this.startEffect;
        if (edgeEffect == null) {
            EdgeEffect createEffect = createEffect(ju1.Vertical);
            this.startEffect = createEffect;
            return createEffect;
        }
        return edgeEffect;
    }
}
