/*
 * A value provided for a composition local (Compose's ProvidedValue): the local, the given value,
 * whether null was given on purpose, the mutation policy of a dynamic value, the compute function
 * of a computed one, and whether the value is dynamic (kept in a state).
 */
package unnamed;

public final class StateRequest {
    public final StateHolderBase local;
    public final Object rawValue;
    public final boolean explicitNull;
    public final EqualityPolicy policy;
    public final kr0 compute;
    public final boolean dynamic;

    public StateRequest(StateHolderBase local, Object rawValue, boolean explicitNull, EqualityPolicy policy, kr0 compute, boolean dynamic) {
        this.local = local;
        this.rawValue = rawValue;
        this.explicitNull = explicitNull;
        this.policy = policy;
        this.compute = compute;
        this.dynamic = dynamic;
    }

    /** The value to provide: the given value (null only when given explicitly). */
    public Object effectiveValue() {
        return this.rawValue;
    }
}
