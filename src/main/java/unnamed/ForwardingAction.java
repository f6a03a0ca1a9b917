package unnamed;

public final class ForwardingAction implements or0 {
   public final uf1 scope;
   public final HeaderText target;
   public final int variant;

    public ForwardingAction(uf1 scope, HeaderText target, int argCount, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        p2 = (Integer)p2;
        switch (variant) {
            case 0:
                ComposeScreens.drawHeaderRow(scope, target, (js0)p1, z21.R(49));
                return ur2.a;
            default:
                LeBytes.drawHeaderRowAlt(scope, target, (js0)p1, z21.R(49));
        }
        return ur2.a;
    }
}
