/*
 * Holds one of two function bodies chosen by kind, each reading from source. Kind 0 runs inside a
 * composer group and builds its result through fd1.r, while any other kind measures a child with a
 * bounded constraint and places it at the child's own size.
 */
package unnamed;

public final class CompositionLambda implements pr0 {
    public final zq0 source;
    public final int kind;

    public CompositionLambda(zq0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object f(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                js0 composer = (js0) object2;
                composer.V(-756081143);
                dz0 current = (dz0) composer.j(az0.a);
                MutableInteractionSource state;
                if (current != null) {
                    composer.V(-1604682242);
                    composer.p(false);
                    state = null;
                } else {
                    composer.V(-1604549624);
                    // K returns the remembered slot and cw.a means nothing has been stored yet, so
                    // a new MutableInteractionSource is created and stored with f0 only on the first pass and reused
                    // after that.
                    Object remembered = composer.K();
                    if (remembered == cw.a) {
                        remembered = new MutableInteractionSource();
                        composer.f0(remembered);
                    }
                    state = (MutableInteractionSource) remembered;
                    composer.p(false);
                }
                uf1 result = fd1.r(rf1.a, state, current, true, null, this.source);
                composer.p(false);
                return result;
            }
            default: {
                vd1 scope = (vd1) object;
                od1 measurable = (od1) object2;
                gx constraints = (gx) object3;
                float value = ((q50) this.source.a()).f;
                long packed = constraints.a;
                // A NaN value gives 0; otherwise the value goes through scope.R, and hx.f combines
                // the result with the packed constraints to give bound.
                int bound = hx.f(!q50.b(value, Float.NaN) ? scope.R(value) : 0, packed);
                DrawScope placeable = (DrawScope) measurable.e(gx.a(constraints.a, 0, 0, bound, 0, 11));
                int width = placeable.getMeasuredWidth();
                int height = placeable.getMeasuredHeight();
                t4 placement = new t4(placeable, 10);
                return scope.h0(width, height, bc0.f, placement);
            }
        }
    }
}
