/*
 * The dispatcher the emoji/IO holders share: one background thread that runs their coroutines in
 * order. tag names the dispatcher's owner policy.
 */
package unnamed;

public final class ScopeDispatcher extends ExecutorDispatcher {
    public final Object tag;

    public ScopeDispatcher(Object tag) {
        super("IoScope", 1);
        this.tag = tag;
    }
}
