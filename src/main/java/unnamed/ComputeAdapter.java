/*
 * A two-argument function as the remapping function of ConcurrentHashMap.compute and
 * computeIfPresent (kinds 0 and 1 differ only in the map call they serve): apply(key, old) is the
 * function's invoke(key, old); the function is a BinaryOperation (the provider's drop-listing
 * remapping, PoolFactoryA kind 0, returns null for any old entry, which removes it).
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComputeAdapter implements BiFunction {
    public final int kind;
    public final Object function;

    public ComputeAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object key, Object old) {
        return ((BinaryOperation) this.function).invoke(key, old);
    }
}
