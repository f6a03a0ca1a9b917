/*
 * An intercepted continuation (Kotlin's DispatchedContinuation) as the frame that made it sees it
 * when it lets go of it: settle waits until no reusable cancellable continuation is being handed
 * over (awaitReusability), getChild is that reusable continuation's handle to its parent job, or
 * null.
 */
package unnamed;

public interface ScopedContinuation extends Continuation2 {
    void settle();

    ChildHandle getChild();
}
