/*
 * The composed form of triStateToggleable (Modifier.composed's factory, called with the modifier,
 * the composer and the changed flags when the modifier is materialized): it gives the
 * TriStateElement with the captured indication, state, enabled, role and onClick.
 */
package unnamed;

public final class TriStateFactory implements Lambda3 {
    public final IndicationSource indication;
    public final ToggleState state;
    public final boolean enabled;
    public final NodeRole role;
    public final Lambda0 onClick;

    public TriStateFactory(IndicationSource indication, ToggleState state, boolean enabled, NodeRole role, Lambda0 onClick) {
        this.indication = indication;
        this.state = state;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return ((ChainableModifier) modifier).then(new TriStateElement(this.state, null, this.indication, this.enabled, this.role,
                this.onClick));
    }
}
