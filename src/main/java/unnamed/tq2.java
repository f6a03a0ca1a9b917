/*
 * Statics under a letter name that ComposeScreens calls: v is ViewUtils.eraseTexts (the erase
 * warning, device line and action label of a target), U is Modifier.toggleable
 * (ViewUtils.toggleable; the role is a boxed Role number, mask bit 2 leaves enabled at true).
 */
package unnamed;

public final class tq2 {
    private tq2() {
    }

    public static ww v(ConvertMode format) {
        return ViewUtils.eraseTexts(format);
    }

    public static uf1 U(uf1 modifier, boolean value, boolean enabled, n62 role, kr0 onValueChange, int mask) {
        Lambda1 change = new Lambda1() {
            @Override
            public Object invoke(Object arg) {
                return onValueChange.invoke(arg);
            }
        };
        return ViewUtils.toggleable((UiModifier) modifier, value, enabled, role == null ? null : new NodeRole(role.a), change, mask);
    }
}
