/*
 * Pairs a registry with a token. Closing, as try-with-resources does, unregisters that token, and
 * each close calls unregister again.
 */
package unnamed;

public final class ResourceScope implements AutoCloseable {
    public final ScopeRegistry owner;
    public final ScopeToken resource;

    public ResourceScope(ScopeRegistry scopeRegistry, ScopeToken scopeToken) {
        this.owner = scopeRegistry;
        this.resource = scopeToken;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        this.owner.unregister(this.resource);
    }
}
