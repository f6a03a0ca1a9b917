/*
 * Modifier.triStateToggleable(state, interactionSource, indication, enabled, role, onClick) as
 * ViewUtils builds it: a click element (SizeModifiers' clickable node) whose click runs onClick;
 * state is the element's toggle state (On, Off, Indeterminate), role its accessibility role.
 */
package unnamed;

public final class TriStateElement extends SizeModifiers.Elem {
    public final ToggleState state;
    public final Object interactionSource;
    public final IndicationSource indication;
    public final boolean enabled;
    public final NodeRole role;
    public final Lambda0 onClick;

    public TriStateElement(ToggleState state, Object interactionSource, IndicationSource indication, boolean enabled, NodeRole role,
            Lambda0 onClick) {
        super(SizeModifiers.Elem.CLICK, 0, 0, 0, 0, enabled, onClick, null, role);
        this.state = state;
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }
}
