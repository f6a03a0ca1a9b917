/*
 * Letter-named composables: d(modifier, content) is
 * ProvideDefaultPlatformTextContextMenuDropdownProvider: content (in a box passing the minimum
 * constraints on) sees the default dropdown provider in wk2.a.
 */
package unnamed;

public final class t20 {
    private t20() {
    }

    public static void d(uf1 modifier, fv content, js0 composer, int changed) {
        composer.W(-1560419187);
        TextMenuProvider dropdown = bt.O(TextMenuProvider.DROPDOWN, composer, 0);
        j53.c(wk2.a.a(dropdown), f21.H(-1560419188, new or0() {
            @Override
            public Object invoke(Object c, Object ch) {
                TextMenuProvider.box(modifier, content, (js0) c);
                return Unit.INSTANCE;
            }
        }, composer), composer, 56);
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new or0() {
                @Override
                public Object invoke(Object c, Object ch) {
                    t20.d(modifier, content, (js0) c, RecomposeScope.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
