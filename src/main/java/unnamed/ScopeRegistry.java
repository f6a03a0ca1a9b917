/*
 * A registry that hands out tokens for registrations (Compose's SaveableStateRegistry entry
 * holder): unregister removes the registration of token.
 */
package unnamed;

public interface ScopeRegistry {
    void unregister(ScopeToken token);
}
