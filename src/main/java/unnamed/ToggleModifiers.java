/*
 * Modifier.toggleable under the name ComposeComponents uses: ViewUtils.toggleable, with the role
 * (a boxed Role number) passed on as a NodeRole and the callback as a Lambda1.
 */
package unnamed;

public final class ToggleModifiers {
    private ToggleModifiers() {
    }

    public static UiModifier toggleable(uf1 modifier, boolean value, boolean enabled, FocusPolicy role, Transform onValueChange, int mask) {
        Lambda1 change = new Lambda1() {
            @Override
            public Object invoke(Object arg) {
                return onValueChange.invoke(arg);
            }
        };
        return ViewUtils.toggleable((UiModifier) modifier, value, enabled, role == null ? null : new NodeRole(role.value), change, mask);
    }
}
