/*
 * Wraps a Factory so that its get runs once on success and every later call returns the cached
 * result.
 */
package unnamed;

public final class LazySingletonProvider implements Provider {
    public volatile Factory provider;
    public volatile Object value;
    public static final Object UNINITIALIZED = new Object();

    public static Provider of(Factory provider) {
        // An existing LazySingletonProvider is returned as it is, rather than wrapped twice.
        if ((Object) provider instanceof LazySingletonProvider) {
            return provider;
        } else {
            LazySingletonProvider singletonProvider = new LazySingletonProvider();
            singletonProvider.value = UNINITIALIZED;
            singletonProvider.provider = provider;
            return singletonProvider;
        }
    }

    @Override
    public Object get() {
        // A sentinel rather than null marks the empty state, so a null result is cached too. If
        // the factory reentrantly stored a different value, the mismatch is reported as a circular
        // dependency. The factory reference is then cleared so it is no longer held.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    Object currentValue = value;
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentValue + " & " + result + ". This is likely due to a circular dependency."
                        );
                    }
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
