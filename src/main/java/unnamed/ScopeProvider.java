/*
 * Exposes a Scope through one getter; each implementation decides what that getter returns.
 */
package unnamed;

public interface ScopeProvider {
    LifecycleTracker getScope();
}
