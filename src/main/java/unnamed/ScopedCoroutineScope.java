/*
 * CoroutineScope(context) as ForgeSupport.rememberScope builds it: a scope over the composer's
 * effect coroutine context (zx, kotlinx's ContextScope).
 */
package unnamed;

public final class ScopedCoroutineScope extends zx implements CoroutineScope {
    public ScopedCoroutineScope(CoroutineContext context) {
        super(context instanceof xz ? (xz) context : j53.Contexts.EMPTY);
    }
}
