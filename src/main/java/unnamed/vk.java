/*
 * Trailing-content lambdas of a row (R8-merged, picked by kind). Kind 1 (selected): the check icon
 * in the accent colour when the row is the selected one, nothing otherwise.
 */
package unnamed;

public final class vk implements pr0 {
    public final int a;
    public final boolean b;

    public vk(int kind, boolean selected) {
        this.a = kind;
        this.b = selected;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (this.a != 1) {
            throw new IllegalStateException("vk kind " + this.a);
        }
        if (!composer.N(changed & 1, (changed & 0x11) != 16)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        if (this.b) {
            composer.V(56635272);
            gy0.a(ln.v, null, je2.f(rf1.a, 20.0F), ((fn) composer.j(bo2.f)).k, composer, 0, 0);
        } else {
            composer.V(56635273);
        }
        composer.p(false);
        return Unit.INSTANCE;
    }
}
