/*
 * Shared state policies under the name ScrollLayout reads them by: DEFAULT_CALLBACK is structural
 * equality (a write of an equal value is no change).
 */
package unnamed;

import java.util.Objects;

public final class SharedLambdas implements MutableState.Policy {
    public static final SharedLambdas DEFAULT_CALLBACK = new SharedLambdas();

    private SharedLambdas() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
