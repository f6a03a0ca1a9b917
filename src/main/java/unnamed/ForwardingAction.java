/*
 * Two-argument action that casts p1 to js0 and passes it with scope, target and z21.R(49) to fd1.g
 * when variant is 0, or to t20.d for any other variant.
 */
package unnamed;

public final class ForwardingAction implements or0 {
   public final uf1 scope;
   public final fv target;
   public final int variant;

    public ForwardingAction(uf1 scope, fv target, int argCount, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        p2 = (Integer)p2;
        switch (variant) {
            case 0:
                fd1.g(scope, target, (js0)p1, z21.R(49));
                return ur2.a;
            default:
                t20.d(scope, target, (js0)p1, z21.R(49));
        }
        return ur2.a;
    }
}
