/*
 * Shared state policies under the name ScrollLayout reads them by: DEFAULT_CALLBACK is structural
 * equality (a write of an equal value is no change).
 */
package unnamed;

import java.util.Objects;

public final class SharedLambdas implements MutableState.Policy {
    public static final SharedLambdas DEFAULT_CALLBACK = new SharedLambdas();
    /** The layout node setters FinishScreen applies (NodeSetters' own). */
    public static final NodeUpdate SET_MODIFIER = NodeSetters.SET_MODIFIER;
    public static final NodeUpdate SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    public static final NodeUpdate SET_LOCALS = NodeSetters.SET_LOCALS;
    public static final NodeUpdate SET_POLICY = NodeSetters.SET_MEASURE_POLICY;

    private SharedLambdas() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
