/*
 * A context element that sets thread state while its coroutine runs (kotlinx.coroutines'
 * ThreadContextElement): updateThreadContext installs it and returns the old state,
 * restoreThreadContext puts that back.
 */
package unnamed;

public interface ThreadContextElement extends vz {
    Object updateThreadContext(CoroutineContext context);

    void restoreThreadContext(CoroutineContext context, Object oldState);
}
