/*
 * Holds a StateNode built from a zq0 factory and turns StateRequest objects into StateValues.
 * resolve reuses the previous value when it still fits the request, updating a mutable one in
 * place. Otherwise it builds a new mutable, function or immutable value. Subclasses supply
 * buildRequest to turn their own spec objects into requests.
 */
package unnamed;

public abstract class StateHolderBase {
    public final StateNode state;

    public StateHolderBase(zq0 factory) {
        this.state = new StateNode(factory);
    }

    public StateValue getState() {
        return this.state;
    }

    public final StateRequest newRequest(kr0 computeBlock) {
        StateRequest request = new StateRequest(this, null, false, null, computeBlock, false);
        return request;
    }

    /**
     * A mutable value is kept only for a dynamic request and gets effectiveValue() written into
     * it. An immutable value is kept only for a non-dynamic request with explicitNull or a
     * non-null rawValue, and only when g21.p finds effectiveValue() equal to the stored value. A
     * function value is kept only when compute is the same reference.
     */
    public final StateValue resolve(StateRequest spec, StateValue spec2) {
        StateValue spec3;
        if (spec2 instanceof MutableStateValue) {
            if (spec.dynamic) {
                spec3 = spec2;
                cw1 bindingStateRecord = ((MutableStateValue) spec3).state;
                bindingStateRecord.setValue(spec.effectiveValue());
            } else {
                spec3 = null;
            }
        } else if (spec2 instanceof ImmutableStateValue) {
            if ((spec.explicitNull || spec.rawValue != null) && !spec.dynamic) {
                Object value2 = spec.effectiveValue();
                spec3 = spec2;
                if (!g21.p(value2, ((ImmutableStateValue) spec3).value)) {
                    spec3 = null;
                }
            } else {
                spec3 = null;
            }
        } else if (spec2 instanceof FunctionStateValue) {
            spec3 = spec2;
            if (spec.compute != ((FunctionStateValue) spec3).compute) {
                spec3 = null;
            }
        } else {
            spec3 = null;
        }
        if (spec3 == null) {
            // A new mutable value starts from rawValue, not effectiveValue(), and uses
            // EqualityPolicy.DEFAULT when the request has no policy.
            if (spec.dynamic) {
                Object value = spec.rawValue;
                EqualityPolicy policy = spec.policy;
                if (policy == null) {
                    policy = EqualityPolicy.DEFAULT;
                }
                MutableStateValue mutableStateValue = new MutableStateValue(new cw1(value, policy));
                return mutableStateValue;
            } else if (spec.compute != null) {
                FunctionStateValue functionStateValue = new FunctionStateValue(spec.compute);
                return functionStateValue;
            } else {
                ImmutableStateValue immutableStateValue = new ImmutableStateValue(spec.effectiveValue());
                return immutableStateValue;
            }
        } else {
            return spec3;
        }
    }

    public abstract StateRequest buildRequest(Object spec);
}
