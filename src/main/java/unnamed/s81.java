/*
 * Something with a lifecycle (AndroidX's LifecycleOwner) under its letter name; observers receive
 * it with each m81 event. f() is getLifecycle: the owner's lifecycle, which ScopeProvider (the
 * long-named LifecycleOwner) gives as getScope().
 */
package unnamed;

public interface s81 extends ScopeProvider {
    default LifecycleTracker f() {
        return getScope();
    }
}
