/*
 * Keys of the context elements a continuation frame looks up: HANDLER is the continuation
 * interceptor's key (the dispatcher), lt0.A.
 */
package unnamed;

public final class ScopeKeys {
    public static final lt0 HANDLER = lt0.A;

    private ScopeKeys() {
    }
}
